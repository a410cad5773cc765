package com.telbevel.login.demo.screens.home.match.matchSoda

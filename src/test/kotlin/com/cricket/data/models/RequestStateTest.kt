package com.cricket.data.models

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class RequestStateTest {
    @Test
    fun onlySuccessYieldsData() {
        val success: RequestState<List<Int>> = RequestState.Success(listOf(1, 2))
        val error: RequestState<List<Int>> = RequestState.Error("offline")
        assertTrue(success.isSuccess() && error.isError() && RequestState.Idle.isIdle() && RequestState.Loading.isLoading())
        assertEquals(listOf(1, 2), success.getSuccessData())
        assertEquals(listOf(1, 2), success.getSuccessDataOrNull())
        assertNull(error.getSuccessDataOrNull())
        assertNull(RequestState.Loading.getSuccessDataOrNull())
        assertFailsWith<ClassCastException> { error.getSuccessData() }
    }
}

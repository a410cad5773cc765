package com.cricket.common

/** The program's generated compose resources, under the name that the shared module imports. */
object Res {
    typealias string = elbeza.composeapp.generated.resources.Res.string
    typealias drawable = elbeza.composeapp.generated.resources.Res.drawable
}

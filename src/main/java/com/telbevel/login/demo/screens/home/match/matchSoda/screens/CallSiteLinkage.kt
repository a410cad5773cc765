/*
 * Links call sites and constants through method handles and caches each outcome in a fixed array
 * of cells, where the first stored result per cell wins. site accepts only a CallSite whose target
 * type equals the type passed at index 2. constant requires a Lookup first parameter and converts
 * the value to the class at index 2. failure turns reflective exceptions into matching linkage
 * errors.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

// Caches call-site linkage results (a linked value or the linkage error) per cell.
private class CallSiteLinkage private constructor(private val value: Any?, private val error: LinkageError?) {
        fun get(): Any? {
            // The stored error is thrown again on every call, so a failed linkage keeps failing
            // the same way.
            if (error != null) throw error
            return value
        }

        companion object {
            private val cells = AtomicReferenceArray<CallSiteLinkage?>(4)

            private fun keep(cell: Int, value: Any?, error: LinkageError?): CallSiteLinkage? {
                // The new object is installed only into an empty cell, and the cell's current
                // content is returned. If keep(0, a) and keep(0, b) race and a lands first, both
                // callers get a.
                cells.compareAndSet(cell, null, CallSiteLinkage(value, error))
                return cells.get(cell)
            }

            @Throws(Throwable::class)
            private fun pass(error: Throwable): Nothing = throw error

            private fun site(method: MethodHandle, vararg args: Any?): Any? {
                try {
                    val current = method.invokeWithArguments(*args)
                    if (current !is CallSite) throw ClassCastException()
                    if (current.target.type() != args[2]) throw WrongMethodTypeException()
                    return current
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            private fun constant(method: MethodHandle, vararg args: Any?): Any? {
                try {
                    if (method.type().parameterCount() < 2 ||
                        method.type().parameterType(0) != MethodHandles.Lookup::class.java
                    ) {
                        throw BootstrapMethodError()
                    }
                    // Invoking identity converts the result to the class at index 2, and a
                    // mismatch throws, which is wrapped below.
                    return MethodHandles
                        .identity(args[2] as Class<*>)
                        .invoke(method.invokeWithArguments(*args))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            private fun failure(error: ReflectiveOperationException): LinkageError {
                val cause = error.cause
                // A cause that is already a LinkageError is returned as it is.
                if (cause is LinkageError) return cause
                // This is the default, and the checks below replace it. For example, a
                // NoSuchMethodException becomes a NoSuchMethodError.
                var result: LinkageError = IncompatibleClassChangeError(error.message)
                if (error is IllegalAccessException) result = IllegalAccessError(error.message)
                if (error is NoSuchMethodException) result = NoSuchMethodError(error.message)
                if (error is NoSuchFieldException) result = NoSuchFieldError(error.message)
                result.initCause(error.cause ?: error)
                return result
            }
        }
    }

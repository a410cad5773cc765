/*
 * Draws one result-history entry as a column: a row with a commission icon and image and video
 * buttons, then a small caption below it. The buttons only pass their taps to the given callbacks.
 * A private helper class links invokedynamic call sites and dynamic constants through a supplied
 * bootstrap MethodHandle and turns reflective failures into LinkageErrors. It keeps up to two
 * linkage results in atomic slots, so each slot is filled once and any stored error is thrown
 * again on every read.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.ActionButton
import com.cricket.util.StyledText
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ic_commission_off
import elbeza.composeapp.generated.resources.ic_commission_on
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import org.jetbrains.compose.resources.painterResource

// Row content of a result-history item: commission marker, two action buttons and the caption below.
@Composable
private fun RowScope.ResultHistoryItemSectionContent(
    text: String,
    model: ResultTblModel,
    onImageClick: () -> Unit,
    onVideoClick: () -> Unit,
) {
    Column(
        Modifier,
        Arrangement.Center,
        Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the value 1 counts as commission on; 0, negatives and any other number show the
            // off icon.
            val isOn = model.isCommission == 1
            Icon(
                painter = painterResource(
                    if (isOn) Res.drawable.ic_commission_on else Res.drawable.ic_commission_off
                ), contentDescription = null,
                modifier = Modifier.size(15.dp)
                    .focusProperties { canFocus = false }
            )
            Spacer(modifier = Modifier.height(4.dp))
            ActionButton(
                onClick = onImageClick,
                modifier = Modifier.focusProperties { canFocus = false },
                icon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) }
            )
            ActionButton(
                onClick = onVideoClick,
                modifier = Modifier.focusProperties { canFocus = false },
                icon = { Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null) }
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Unlimited maxLines lets the caption wrap freely, while heightIn keeps it between 10dp
        // and 80dp, so longer text is cut off at 80dp.
        StyledText(
            modifier = Modifier.heightIn(10.dp, 80.dp), text = text, fontWeight = FontWeight.W500,
            maxLines = Int.MAX_VALUE,
            style = MaterialTheme.typography.bodySmall.copy(color = Color.DarkGray, fontSize = 11.5.sp)
        )
    }
}

/**
 * Holds either a resolved linkage value or the LinkageError hit while resolving it.
 */
private class CallSiteLinkage(
    val value: Any?,
    val error: LinkageError?,
) {
    /**
     * Throws the stored error on every call, so a failed link fails the same way each time instead
     * of being tried again.
     */
    fun get(): Any? {
        if (error != null) {
            throw error
        }

        return value
    }

    companion object {
        /**
         * Two slots, indexed by cell number; each starts null until keep fills it.
         */
        val cells = AtomicReferenceArray<CallSiteLinkage?>(2)

        @Throws(Throwable::class)
        fun <T : Throwable?> pass(e: Throwable?): RuntimeException {
            // Rethrows e without checked-exception declarations; a null e throws
            // NullPointerException from the !! operator.
            throw e!!
        }

        fun keep(cell: Int, value: Any?, error: LinkageError?): CallSiteLinkage? {
            // compareAndSet only installs into an empty slot, so the first writer wins and later
            // results for that cell are dropped.
            cells.compareAndSet(cell, null, CallSiteLinkage(value, error))
            // Returns whatever the slot now holds, so concurrent callers all get the same stored
            // linkage.
            return cells.get(cell)
        }

        fun site(bootstrap: MethodHandle, vararg args: Any?): Any? {
            try {
                // args follow the bootstrap convention, with the third element (index 2) the
                // expected MethodType checked below.
                val linkage: Any? = bootstrap.invokeWithArguments(*args)
                if (linkage !is CallSite) {
                    throw ClassCastException()
                }

                val target: MethodHandle = linkage.target
                // The CallSite target must have exactly the requested type, otherwise linkage
                // fails with WrongMethodTypeException.
                if (target.type() != args[2]) {
                    throw WrongMethodTypeException()
                }

                return linkage
            } catch (t: Throwable) {
                // Errors pass through unchanged; any other Throwable is wrapped in
                // BootstrapMethodError.
                if (t is Error) {
                    throw t
                }

                throw BootstrapMethodError(t)
            }
        }

        fun constant(bootstrap: MethodHandle, vararg args: Any?): Any? {
            try {
                // A constant bootstrap must take at least two parameters, with a Lookup first.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type()
                        .parameterType(0) != MethodHandles.Lookup::class.java
                ) {
                    throw BootstrapMethodError()
                }

                // Passing the result through identity on the class in args[2] makes a value of the
                // wrong type fail here.
                return MethodHandles.identity(args[2] as Class<*>)
                    .invoke(bootstrap.invokeWithArguments(*args))
            } catch (t: Throwable) {
                if (t is Error) {
                    throw t
                }

                throw BootstrapMethodError(t)
            }
        }

        fun failure(t: ReflectiveOperationException): LinkageError {
            val cause: Throwable? = t.cause
            // A LinkageError already present as the cause is returned as is.
            if (cause is LinkageError) {
                return cause
            }

            // Falls back to IncompatibleClassChangeError; the checks below replace it. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            var error: LinkageError = IncompatibleClassChangeError(t.message)
            if (t is IllegalAccessException) {
                error = IllegalAccessError(t.message)
            }

            if (t is NoSuchMethodException) {
                error = NoSuchMethodError(t.message)
            }

            if (t is NoSuchFieldException) {
                error = NoSuchFieldError(t.message)
            }

            error.initCause(if (cause == null) t else cause)
            return error
        }
    }
}

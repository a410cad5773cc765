/*
 * Writes an Instant as one Long of epoch milliseconds and reads it back from that Long, so it
 * appears as a bare number in serialized output.
 */
package com.telbevel.login.demo.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.time.Instant

/**
 * Custom serializer for Instant that stores/reads as Long (milliseconds since epoch)
 */
object InstantAsLongSerializer : KSerializer<Instant> {
    /**
     * Declared as a primitive LONG so formats expect a plain number rather than a structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Instant", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Instant) {
        // Precision below a millisecond is dropped, so a round trip can return a slightly earlier
        // Instant.
        encoder.encodeLong(value.toEpochMilliseconds())
    }

    override fun deserialize(decoder: Decoder): Instant {
        return Instant.fromEpochMilliseconds(decoder.decodeLong())
    }
}

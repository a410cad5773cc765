package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.firestore.isSpecialValue
import dev.gitlive.firebase.internal.EncodeSettingsImpl
import dev.gitlive.firebase.internal.FirebaseEncoderImpl
import dev.gitlive.firebase.internal.FirebaseListSerializer
import dev.gitlive.firebase.internal.FirebaseMapSerializer
import dev.gitlive.firebase.internal.buildEncodeSettings
import dev.gitlive.firebase.internal.copyFrom
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

/** Encodes the value of an equalTo filter with the encode settings of [filterBuilder]. */
public class FireStoreManagerDeleteLedgerDataAllLedgerDocsInvokeSuspendLambdaInlinedEqualToClosure2x1x1x1x0x0x1(private val value: Any?, private val filterBuilder: FilterBuilder) : () -> Any? {
	@OptIn(InternalSerializationApi::class)
	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		val value = value
		val filterBuilder = filterBuilder
		return when {
			// Special values pass through unencoded, ahead of the encode settings being built.
			value != null && isSpecialValue(value) -> value
			else -> {
				// The encode settings are copied from filterBuilder, so this value is encoded the
				// way the rest of the filter is.
				val encodeSettings = EncodeSettingsImpl.Builder().also { it.copyFrom(filterBuilder) }.buildEncodeSettings()
				// A null value stays null and is never handed to the encoder.
				if (value == null) {
					null
				} else {
					val encoder = FirebaseEncoderImpl(encodeSettings).apply {
						encodeSerializableValue(
							runCatching { Int.serializer() }.getOrElse {
								when (value) {
									is Map<*, *> -> FirebaseMapSerializer()
									is List<*> -> FirebaseListSerializer()
									is Set<*> -> FirebaseListSerializer()
									else -> value::class.serializer()
								}
							} as SerializationStrategy<Any>,
							value
						)
					}
					encoder.value
				}
			}
		}
	}
}

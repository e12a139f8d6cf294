package jp.co.jalvozo.cyvezo.domain.model.id

import java.io.Serializable

/**
 * ID
 */
@JvmInline
value class Id(val value: String) : Serializable {
    companion object {
        fun of(value: String): Id = Id(value)

        /** The id of a value, as the value class's constructor checks it. */
        fun checkValue(value: String): Id = Id(value)
    }
}

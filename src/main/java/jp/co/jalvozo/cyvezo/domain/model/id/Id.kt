package jp.co.jalvozo.cyvezo.domain.model.id

import java.io.Serializable

/**
 * ID
 */
@JvmInline
value class Id(val value: String) : Serializable {
    companion object {
        fun of(value: String): Id = Id(value)
    }
}

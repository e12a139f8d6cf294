package eventproperties

import com.torritor.cyvezo.domain.model.id.VolumeId

/**
 * What an attribution event needs to know about a series item: the volume that identifies it.
 */
interface SeriesEventProperties {
    fun volumeId(): VolumeId
}

/*
 * Fetches a volume's table of contents by id as a single async result.
 */
package app.magazine.source

import app.volumes.TableOfVolumeContents
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Single

interface VolumeSource {

  fun fetch(volumeId: VolumeId): Single<TableOfVolumeContents>

}

/*
 * Holds a magazine's id and title together in read-only properties.
 */
package app.title

import com.torritor.cyvezo.domain.model.id.MagazineId
import app.model.value.MagazineTitle

class MagazineHeader(
    val id: MagazineId,
    val title: MagazineTitle
)

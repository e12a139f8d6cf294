package section

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/** A section with nothing in it: it keeps a slot in a list and draws nothing. */
fun emptySection(): Section = Section()

/** A section of [groups], in order. */
fun sectionOf(groups: Collection<Group>): Section = Section(groups)

/** [header] followed by [body]. */
fun headedSection(header: Group, body: Group): Section = Section(header, listOf(body))

/** [header] followed by each of [groups], in order. */
fun headedSectionOf(header: Group, groups: Collection<Group>): Section = Section(header, groups)

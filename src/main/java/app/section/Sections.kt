package app.section

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

/** A group of list items (a Groupie section), as the sectioned screens name it. */
typealias ModelList = Section

/** The adapter of a sectioned list (a Groupie adapter), as the sectioned screens name it. */
typealias SectionAdapter = GroupieAdapter

package adapter

import com.xwray.groupie.GroupieAdapter

/**
 * The list adapter of a screen built from Groupie sections: update replaces the shown groups,
 * diffing old against new.
 */
open class SectionAdapter : GroupieAdapter()

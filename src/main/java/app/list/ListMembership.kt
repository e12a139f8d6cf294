/*
 * Two-valued state for whether an item is in the user's list, built from a Boolean and tested via
 * function or property.
 */
package app.list

enum class ListMembership {
    NOT_IN_LIST, IN_LIST;
    fun isNotInList() : Boolean = this == NOT_IN_LIST

    val isInMyList: Boolean get() = this == IN_LIST

    companion object ListMembershipFactory {
        fun fromBoolean(myListed: Boolean) : ListMembership = if (myListed) IN_LIST else NOT_IN_LIST
    }
}

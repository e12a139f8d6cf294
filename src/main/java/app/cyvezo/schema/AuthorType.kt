package app.cyvezo.schema

import r1.m0_2

class AuthorType {
    companion object {
        /**
         * Reads Node.type here, so Node's companion initializes before this one.
         */
        val type: m0_2 = m0_2.a_2("Author").b(listOf(Node.type)).a()
    }
}

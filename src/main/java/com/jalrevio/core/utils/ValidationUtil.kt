package com.jalrevio.core.utils

class ValidationUtil {

    companion object {

        /**
         * Returns true only when 118 is among the listed ids.
         */
        fun isHomologation(): Boolean {
            val ids = listOf(0,5)
            return ids.contains(118)
        }

        fun is360(): Boolean{
            return "".isNotBlank() && "".isNotEmpty()
        }
    }
}

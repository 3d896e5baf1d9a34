package com.jalrevio.core.utils

import com.jalrevio.core.BuildConfig

class ValidationUtil {

    companion object {

        /**
         * Returns true only when this build's ID is among the listed ids.
         */
        fun isHomologation(): Boolean {
            val ids = listOf(0,5)
            return ids.contains(BuildConfig.ID)
        }

        fun is360(): Boolean{
            return BuildConfig.org.isNotBlank() && BuildConfig.org.isNotEmpty()
        }
    }
}

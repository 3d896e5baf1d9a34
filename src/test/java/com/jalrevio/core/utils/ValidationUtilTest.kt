/*
 * Checks that ValidationUtil reports false for both isHomologation and is360 in this build.
 */
package com.jalrevio.core.utils

import org.junit.Assert.assertFalse
import org.junit.Test

class ValidationUtilTest {

    @Test
    fun thisBuildIsNeitherHomologationNor360() {
        assertFalse(ValidationUtil.isHomologation())
        assertFalse(ValidationUtil.is360())
    }
}

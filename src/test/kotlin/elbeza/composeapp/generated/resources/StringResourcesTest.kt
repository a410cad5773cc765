package elbeza.composeapp.generated.resources

import kotlinx.coroutines.test.runTest
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ThemeQualifier
import org.jetbrains.compose.resources.getString
import kotlin.test.Test
import kotlin.test.assertEquals

class StringResourcesTest {
    // Given outright (its constructor is internal to the library): the system environment asks the
    // screen for its density, and tests run headless.
    private val environment = ResourceEnvironment::class.java.getConstructor(
        LanguageQualifier::class.java, RegionQualifier::class.java, ThemeQualifier::class.java, DensityQualifier::class.java
    ).newInstance(LanguageQualifier("en"), RegionQualifier(""), ThemeQualifier.LIGHT, DensityQualifier.MDPI)

    @Test
    fun stringsReadFromTheirRecords() = runTest {
        assertEquals("App name", getString(environment, Res.string.app_name).trim())
        assertEquals("Enter valid team name", getString(environment, Res.string.enter_valid_team_name_1).trim())
        assertEquals("Yes", getString(environment, Res.string.yes).trim())
        assertEquals("Yes tie", getString(environment, Res.string.yes_tie).trim())
    }
}

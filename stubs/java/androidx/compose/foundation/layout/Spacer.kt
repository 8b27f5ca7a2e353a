// Stand-in for Spacer in androidx.compose.foundation:foundation-layout, which the registry does not
// serve at the version of the Compose libraries this build uses. A spacer only takes the room its
// modifier gives it and draws nothing.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Spacer(modifier: Modifier) {
}

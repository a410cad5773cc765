/*
 * Res.drawable, Res.font and Res.string serve as namespaces for generated extension accessors.
 */
package elbeza.composeapp.generated.resources

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object Res {
  object drawable
  object font
  object string
}

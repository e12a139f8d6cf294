/*
 * Plays a full-screen transition that zooms and shifts one path taken from a vector icon, then
 * asks the view model to open the episode named by the navigation arguments. onCreateView hosts
 * the Compose tree, and onViewCreated connects the view model's navigation to this fragment's nav
 * controller. A single LaunchedEffect drives two Animatables, and the vector painter's content
 * reads their values, so each frame rebuilds the icon group with a new scale and offset.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.ColorIds
import app.view.createComposeView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.DaysTheme

class ImmersiveTransitionFragment : HiltImmersiveTransitionFragment() {

    private val viewModel: EpisodeClickHandler by viewModels()
    private val navArgs: ImmersiveTransitionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is tied to the view lifecycle owner, so observation ends when the view is
        // destroyed; the click from the animation comes about 1150 ms after the effect starts.
        viewModel.observeNavigation(viewLifecycleOwner, findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { ContentRoot() }

    @Composable
    private fun ContentRoot() {
        DaysTheme {
            SurfaceContent()
        }
    }

    @Composable
    private fun SurfaceContent() {
        Surface(color = MaterialTheme.colors.surface) {
            // Both values start at 0, so the path has zero scale and cannot be seen until the
            // first keyframe runs.
            val animationScaleValue = remember { Animatable(0F) }
            val iconAlphaValue = remember { Animatable(0F) }

            val resource = ImageVector.vectorResource(ColorIds.transitionIcon)
            // The icon's second root node is the path redrawn inside the animated group
            val pathData = (resource.root[1] as VectorPath).pathData
            // Only the extracted path is drawn, and the resource's other nodes are left out;
            // reusing the resource's sizes and viewport keeps the path in its original coordinate
            // space.
            val painter = rememberVectorPainter(
                defaultWidth = resource.defaultWidth,
                defaultHeight = resource.defaultHeight,
                viewportWidth = resource.viewportWidth,
                viewportHeight = resource.viewportHeight
            ) { _, _ ->
                IconContent(animationScaleValue, iconAlphaValue, resource, pathData)
            }

            // Zoom into the icon while shifting it, then open the episode
            LaunchedEffect(Unit) {
                // This runs in a child coroutine so the zoom keeps going while the code below
                // moves on.
                launch {
                    animationScaleValue.animateTo(
                        targetValue = 50f,
                        animationSpec = keyframes {
                            durationMillis = 2400
                            0f at 50
                            0.5f at 550 with LinearEasing
                            50f at 2400 with EaseIn
                        }
                    )
                }
                // This call suspends for the full 1100 ms: the value stays at 0 until 550 ms and
                // rises to 20 by 1100 ms, and only then does the code below run.
                iconAlphaValue.animateTo(
                    targetValue = 20f,
                    animationSpec = keyframes {
                        durationMillis = 1100
                        0f at 550
                        20f at 1100 with EaseIn
                    }
                )
                delay(50)
                // This is reached with the zoom still under way; if the composition leaves,
                // LaunchedEffect's scope is cancelled and the zoom stops with it.
                viewModel.onEpisodeClick(navArgs.episodeId)
            }

            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }

    @Composable
    private fun IconContent(
        animationScaleValue: Animatable<Float, AnimationVector1D>,
        iconAlphaValue: Animatable<Float, AnimationVector1D>,
        resource: ImageVector,
        pathData: List<PathNode>
    ) {
        // Scaling about the viewport centre keeps the path centred as it grows; iconAlphaValue
        // acts here only as a horizontal offset in viewport units.
        Group(
            name = "icon",
            rotation = 0F,
            pivotX = resource.viewportWidth / 2,
            pivotY = resource.viewportHeight / 2,
            scaleX = animationScaleValue.value,
            scaleY = animationScaleValue.value,
            translationX = 0F + iconAlphaValue.value
        ) {
            IconPathContent(pathData)
        }
    }

    @Composable
    private fun IconPathContent(
        pathData: List<PathNode>
    ) {
        // The fill uses the theme's onSurface colour, which pairs with the surface colour behind
        // it.
        Path(
            pathData = pathData,
            fill = SolidColor(MaterialTheme.colors.onSurface)
        )
    }
}

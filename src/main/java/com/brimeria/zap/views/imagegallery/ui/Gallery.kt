/*
 * Shows a list of image URLs as one of three Compose gallery layouts: Gallery picks the layout
 * from GalleryType, CounterGallery and IndicatorGallery page through the images with an
 * accompanist HorizontalPager, and OnlyFirstImageGallery shows just the first image. Both paged
 * layouts use GalleryLaunchedEffect, which watches the pager's current page and reports it 1-based
 * through onGalleryScrolled. Clicks report the 0-based currentPage instead. Every image is loaded
 * by Coil inside GalleryImage. IndicatorGallery shows at most five pages and leaves pages after
 * the first blank until the current page first moves past page one.
 */
package com.brimeria.zap.views.imagegallery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.resources3.DrawableIds
import resources.R
import app.theme6.ColorPalette
import app.theme6.Spacing
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.brimeria.zap.views.imagegallery.GalleryType

// GALLERIES
@Composable
fun CounterGallery(
    modifier: Modifier = Modifier,
    images: List<String>,
    onGalleryClicked: (Int) -> Unit,
    onGalleryScrolled: (Int) -> Unit
) {
    // One PagerState feeds the scroll effect, the click handler and the counter text, so all three
    // read the same current page.
    val pagerState = rememberPagerState()
    GalleryLaunchedEffect(
        pagerState = pagerState,
        onGalleryScrolled = onGalleryScrolled
    )
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below.
    val galleryDescription = stringResource(R.string.gallery_description)
    Box(
        modifier = modifier
            .withAspectRatio(1.5f)
            .clickable { onGalleryClicked(pagerState.currentPage) }
            .semantics {
                contentDescription = galleryDescription
            }
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val (galleryRef) = createRefs()
            HorizontalPager(
                count = images.size,
                modifier = Modifier.fillMaxSize().constrainAs(galleryRef) {},
                state = pagerState
            ) { page ->
                GalleryImage(image = images[page])
            }
        }
        // Declared after the pager inside the Box, so this card is drawn on top of the images and
        // pinned to the bottom-end corner.
        Card(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = Spacing.large,
                    bottom = Spacing.large
                )
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = Spacing.medium,
                    vertical = Spacing.small
                ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(DrawableIds.android_views_ic_camera_filled),
                    contentDescription = stringResource(R.string.android_views_photo_icon_description),
                    modifier = Modifier.padding(end = Spacing.medium),
                    tint = MaterialTheme.colors.primary
                )
                // The counter is 1-based, so the first of 3 images reads with the values 1 and 3.
                SmallText(
                    text = stringResource(
                        R.string.android_views_image_counter,
                        pagerState.currentPage + 1, images.size
                    )
                )
            }
        }
    }
}

/**
 * Chooses the layout from type and passes the callbacks through unchanged. COUNTER is the default
 * when no type is given.
 */
@Composable
fun Gallery(
    modifier: Modifier = Modifier,
    type: GalleryType = GalleryType.COUNTER,
    images: List<String>,
    onGalleryClicked: (Int) -> Unit,
    onGalleryScrolled: (Int) -> Unit
) {
    when (type) {
        GalleryType.COUNTER -> {
            CounterGallery(
                modifier = modifier,
                images = images,
                onGalleryClicked = onGalleryClicked,
                onGalleryScrolled = onGalleryScrolled
            )
        }
        GalleryType.INDICATOR -> {
            IndicatorGallery(
                modifier = modifier,
                images = images,
                onGalleryClicked = onGalleryClicked,
                onGalleryScrolled = onGalleryScrolled
            )
        }
        GalleryType.ONLY_FIRST_IMAGE -> {
            // getOrNull keeps an empty list from throwing; the null that results makes
            // OnlyFirstImageGallery draw nothing.
            val image = images.getOrNull(0)
            OnlyFirstImageGallery(
                modifier = modifier,
                image = image,
                onImageClicked = onGalleryClicked
            )
        }
    }
}

/**
 * Reports page changes to onGalleryScrolled as 1-based numbers and, when given, raises
 * shouldLoadNextImages once the current page is past the first.
 */
@Composable
fun GalleryLaunchedEffect(
    pagerState: PagerState,
    onGalleryScrolled: (Int) -> Unit,
    shouldLoadNextImages: MutableState<Boolean>? = null
) {
    // Keyed on pagerState, so collection restarts only when a different state object is passed.
    // snapshotFlow emits the starting page and then each change of currentPage. Opening the
    // gallery reports 1, and moving to index 2 reports 3.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            val normalizedPage = it + 1
            if (normalizedPage > 1) {
                // Only ever set to true here, so once pages beyond the first are revealed they
                // stay revealed.
                shouldLoadNextImages?.value = true
            }
            onGalleryScrolled(normalizedPage)
        }
    }
}

/**
 * Pager limited to the first five images, with a dot indicator along the bottom.
 */
@Composable
fun IndicatorGallery(
    modifier: Modifier = Modifier,
    images: List<String>,
    onGalleryClicked: (Int) -> Unit,
    onGalleryScrolled: (Int) -> Unit
) {
    // Held with remember so that the flag set by the scroll effect lasts through recompositions
    // and makes the pager redraw its later pages.
    val shouldLoadNextImages: MutableState<Boolean> = remember { mutableStateOf(false) }
    val totalImages = 5
    // The page count is the smaller of images.size and 5: 8 images give 5 pages, and 3 images give
    // 3.
    val count = images.take(totalImages).size
    val pagerState = rememberPagerState()
    GalleryLaunchedEffect(
        pagerState = pagerState,
        onGalleryScrolled = onGalleryScrolled,
        shouldLoadNextImages = shouldLoadNextImages
    )
    val galleryDescription = stringResource(R.string.gallery_description)
    Box(
        modifier = modifier
            .withAspectRatio(ratio = 16 / 9f)
            .clickable { onGalleryClicked(pagerState.currentPage) }
            .semantics {
                contentDescription = galleryDescription
            }
    ) {
        ConstraintLayout {
            val (pagerRef, indicatorRef) = createRefs()
            HorizontalPager(
                count = count,
                modifier = Modifier.fillMaxSize().constrainAs(pagerRef) {},
                state = pagerState
            ) { page ->
                Box(modifier = Modifier.fillMaxSize()) {
                    val normalizedPage = page + 1
                    when {
                        // The first page always loads its image, whether or not the flag is set.
                        normalizedPage == 1 -> {
                            GalleryImage(image = images[page])
                            if (normalizedPage == count && images.size > 4) {
                                MoreImagesView(
                                    imagesSize = images.size,
                                    pageCount = count
                                )
                            }
                        }
                        (normalizedPage > 1 && shouldLoadNextImages.value) -> {
                            GalleryImage(image = images[page])
                            // images.size > count means some images were left out, so this overlays
                            // the fifth page. With 8 images it shows 8 - 5 = 3 more.
                            if (normalizedPage == count && images.size > count) {
                                MoreImagesView(
                                    imagesSize = images.size,
                                    pageCount = count
                                )
                            }
                        }
                        else -> {
                            // Until the flag is set, later pages show a plain white placeholder in
                            // place of the image.
                            Column(
                                modifier = Modifier.fillMaxSize()
                                    .background(Color.White),
                                verticalArrangement = Arrangement.Top
                            ) { }
                        }
                    }
                }
            }
            // Linking start and end to the parent centres the dots horizontally, and the bottom
            // link pins them to the bottom edge over the pager.
            PagerIndicator(
                modifier = Modifier.constrainAs(indicatorRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                pagerState = pagerState
            )
        }
    }
}

/**
 * Shows a single clickable image at 16:9, or nothing at all when image is null, because the let
 * block is then skipped.
 */
@Composable
fun OnlyFirstImageGallery(
    modifier: Modifier = Modifier,
    image: String?,
    onImageClicked: (Int) -> Unit
) {
    image?.let {
        ConstraintLayout(modifier = modifier.withAspectRatio(16 / 9f)) {
            // This ref named image hides the image parameter inside the block, so the URL is taken
            // from it.
            val (image) = createRefs()
            GalleryImage(
                modifier = Modifier
                    .constrainAs(image) {}
                    .clickable { onImageClicked(0) },
                image = it
            )
        }
    }
}

// COMPONENTS
@Composable
fun PagerIndicator(
    modifier: Modifier,
    pagerState: PagerState,
) {
    // Read outside the semantics lambda for the same reason as the gallery description.
    val indicatorDescription = stringResource(R.string.android_views_indicator_description)
    HorizontalPagerIndicator(
        pagerState = pagerState,
        modifier = modifier
            .padding(bottom = Spacing.small)
            .semantics {
                contentDescription = indicatorDescription
            },
        activeColor = MaterialTheme.colors.primary,
        inactiveColor = ColorPalette.secondary
    )
}

/**
 * Loads the image at the given URL with Coil and fills the space it is given, cropping whatever
 * overflows.
 */
@Composable
fun GalleryImage(
    modifier: Modifier = Modifier,
    image: String
) {
    val imageDescription = stringResource(R.string.image_description)
    // The painter is remembered per URL. With crossfade on, the loaded image fades in rather than
    // appearing all at once.
    val painter = rememberImagePainter(image) {
        crossfade(true)
    }
    Image(
        painter = painter,
        contentDescription = imageDescription,
        modifier = modifier.fillMaxSize(),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

/**
 * Overlay that covers the whole page and shows how many images the pager leaves out.
 */
@Composable
fun MoreImagesView(
    imagesSize: Int,
    pageCount: Int
) {
    Column(
        modifier = Modifier.fillMaxSize().background(ColorPalette.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(DrawableIds.ic_camera),
            contentDescription = stringResource(R.string.android_views_photo_icon_description),
            modifier = Modifier
                .height(42.dp)
                .width(42.dp),
        )
        // Shows imagesSize minus pageCount: with 12 images and 5 pages it reads 7.
        Text(
            text = stringResource(R.string.android_views_indicator_counter, imagesSize - pageCount),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// EXTENSIONS
fun Modifier.withAspectRatio(
    ratio: Float
): Modifier = aspectRatio(ratio).fillMaxWidth()

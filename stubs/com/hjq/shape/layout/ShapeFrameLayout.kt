// Stand-in for ShapeView's ShapeFrameLayout (com.hjq:shapeview is not served): a FrameLayout whose shape comes from its background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

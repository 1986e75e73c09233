// Stand-in for ShapeView's ShapeConstraintLayout (com.hjq:shapeview is not served): a ConstraintLayout whose shape comes from its background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)

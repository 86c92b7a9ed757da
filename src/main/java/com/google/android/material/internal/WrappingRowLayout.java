package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.R;

/**
 * A ViewGroup that places its children in rows, wrapping them onto new rows when they do not fit, with
 * horizontal and vertical spacing between them.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WrappingRowLayout extends ViewGroup {
    /**
     * Integer spacing between each horizontal element in pixels (i.e. the horizontal spacing).
     */
    private int itemSpacing;

    /**
     * Integer spacing between each vertical element in pixels (i.e. the vertical spacing).
     */
    private int lineSpacing;
    /**
     * When true, children never wrap, so every visible child is tagged row 0.
     */
    private boolean singleLine = false;

    /**
     * Integer measure of the total number of rows in this layout based on the layout occurring in
     * {@link #onLayout(boolean, int, int, int, int)}.
     */
    private int rowCount;

    public WrappingRowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the layout via the root parent layout, a set of attributes, and a
     * specific style.
     *
     * @param context      Context from the layout that this element will be laid onto.
     * @param attrs        AttributeSet for the parsed values for this custom view from the layout inflater.
     * @param defStyleAttr Additional style information to look for in the current theme.
     */
    public WrappingRowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFromAttributes(context, attrs);
    }

    /**
     * Resolves a dimension from the measure spec's size and mode: the spec size when exact, the smaller of the
     * spec size and the children's size when at most, and the children's size otherwise.
     */
    private static int getMeasuredDimension(int size, int mode, int childrenSize) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(childrenSize, size);
            case MeasureSpec.UNSPECIFIED:
            default:
                return childrenSize;
        }
    }

    /**
     * Reads some of the generic view attributes for this custom view such as the:
     * <ul>
     * <li>lineSpacing</li>
     * <li>itemSpacing</li>
     * </ul>
     *
     * @param context Context from the layout that this element will be laid onto.
     * @param attrs   AttributeSet for the parsed values for this custom view from the layout inflater.
     */
    private void loadFromAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray attributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);

        lineSpacing = attributesArray.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        itemSpacing = attributesArray.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);

        attributesArray.recycle();
    }

    /**
     * Gets the row index for a specific view in this layout. This returns the index of the hierarchically ordered row
     * that contains this view.
     */
    public int getRowIndex(@NonNull View child) {
        // The tag is written in onLayout. It is -1 for GONE children, and also -1 when no layout
        // has tagged the child yet.
        Object rowIndex = child.getTag(R.id.row_index_key);
        return (rowIndex instanceof Integer) ? (Integer) rowIndex : -1;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean single) {
        this.singleLine = single;
    }

    protected int getItemSpacing() {
        return itemSpacing;
    }

    protected void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    protected int getLineSpacing() {
        return lineSpacing;
    }

    protected void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    protected int getRowCount() {
        return rowCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {

        if (getChildCount() == 0) {
            // Short circuit, do nothing.
            rowCount = 0;
            return;
        }
        // Once any child exists, rows start at 1, even if every child is GONE.
        rowCount = 1;

        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();

        int currentStartX = paddingStart;
        int currentStartY = getPaddingTop();
        int bottomBound = currentStartY;

        // This is the right edge limit measured from the left edge. Start padding is not
        // subtracted here because currentStartX already begins at paddingStart.
        int availableWidth = r - l - paddingEnd;

        // Loop through all the children and place them in rows
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // Ignore GONE views
                child.setTag(R.id.row_index_key, -1);
                continue;
            }

            int childStartMargin = 0;
            int childEndMargin = 0;

            // Add in the margin if there was one set
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                childStartMargin = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) params);
                childEndMargin = MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) params);
            }

            // The check ignores this child's end margin and the item spacing. For example, with
            // x=100, margin=8, width=50 and limit=150, the total is 158 > 150, so the child starts
            // a new row.
            boolean needNewRow = currentStartX + childStartMargin + child.getMeasuredWidth() > availableWidth;

            if (!singleLine && needNewRow) {
                // Wrap the content by starting it on a new line below the previous child.
                currentStartX = paddingStart;
                // bottomBound holds the bottom of the last placed child, so the new row starts
                // below it plus the line spacing.
                currentStartY = bottomBound + lineSpacing;
                ++rowCount;
            }

            // Row tags are zero-based, while rowCount counts rows from 1.
            child.setTag(R.id.row_index_key, rowCount - 1);

            // Now layout the child.
            int leftBound = currentStartX + childStartMargin;
            int rightBound = leftBound + child.getMeasuredWidth();
            bottomBound = currentStartY + child.getMeasuredHeight();

            if (isRtl) {
                // Mirrors the child inside availableWidth. With availableWidth=300, leftBound=20
                // and rightBound=70, the child spans 230 to 280.
                child.layout(availableWidth - rightBound, currentStartY, availableWidth - currentStartX - childStartMargin, bottomBound);
            } else {
                child.layout(leftBound, currentStartY, rightBound, bottomBound);
            }
            // The next child starts after both margins of this child plus the item spacing.
            currentStartX += childStartMargin + childEndMargin + child.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Guard against using undefined widths that may cause our layout to completely break.
        int availableWidth = ((widthMode == MeasureSpec.AT_MOST) || (widthMode == MeasureSpec.EXACTLY))
                ? widthSize : Integer.MAX_VALUE;

        int currentLineWidth = getPaddingLeft();
        int childTop = getPaddingTop();
        int childBottom = childTop;
        // With UNSPECIFIED width this stays near Integer.MAX_VALUE, so nothing wraps during
        // measuring.
        int maxRight = availableWidth - getPaddingRight();

        // This will eventually be the width of the flow.
        int layoutWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // Skip GONE views.
                continue;
            }

            // Let all the children determine their own size.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childStartMargin = 0;
            int childEndMargin = 0;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                childStartMargin += ((ViewGroup.MarginLayoutParams) params).leftMargin;
                childEndMargin += ((ViewGroup.MarginLayoutParams) params).rightMargin;
            }

            // The wrap rule matches onLayout, so the measured height fits the rows that layout
            // will produce.
            if (currentLineWidth + childStartMargin + child.getMeasuredWidth() > maxRight && !isSingleLine()) {
                // Wrap to the next line.
                currentLineWidth = getPaddingLeft();
                childTop = childBottom + lineSpacing;
            }

            // Update the number of dimensions.
            int childRight = currentLineWidth + childStartMargin + child.getMeasuredWidth();
            childBottom = childTop + child.getMeasuredHeight();
            // The width tracks the furthest right edge, excluding end margins and spacing, except
            // for the last child.
            layoutWidth = Math.max(childRight, layoutWidth);

            currentLineWidth += childStartMargin + childEndMargin + child.getMeasuredWidth() + itemSpacing;

            // The end margin of the last child counts towards the width.
            if (i == getChildCount() - 1) {
                layoutWidth += childEndMargin;
            }
        }

        // Add in the end padding to our layout, since otherwise it would be left out
        layoutWidth += getPaddingRight();
        // The height comes from the bottom of the last measured child.
        int layoutHeight = childBottom + getPaddingBottom();

        setMeasuredDimension(
                getMeasuredDimension(widthSize, widthMode, layoutWidth),
                getMeasuredDimension(heightSize, heightMode, layoutHeight));
    }
}

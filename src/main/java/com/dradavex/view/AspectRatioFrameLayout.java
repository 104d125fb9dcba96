/*
 * Sizes a FrameLayout so that one side is derived from the other through a fixed ratio, with the
 * ratio and the driving side read from XML attributes or set in code. The adjusted spec goes to
 * the normal FrameLayout measuring, so children are laid out inside the forced size.
 */
package com.dradavex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.sdk.res.values.ids.ResourceIds;

public class AspectRatioFrameLayout extends FrameLayout
{
    /**
     * Zero means no ratio: onMeasure then leaves both specs as given.
     */
    private float	mRatio			= 0.0f;
    /**
     * Only 0 and 1 change measuring; the -1 kept by the code-only constructors leaves the layout
     * sized like a plain FrameLayout.
     */
    private int		mScreenOrientation	= -1;
    
    public AspectRatioFrameLayout( Context context )
    {
        super( context );
    }

    public AspectRatioFrameLayout( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
        TypedArray arr = context.obtainStyledAttributes( attrs, ResourceIds.Codes.aspectRatioLayout );
        mRatio = arr.getFloat( ResourceIds.Codes.aspectRatioLayoutRatio, 0.0f );
        // An attribute left out in XML yields 0 here, so inflated layouts default to deriving
        // width from height.
        mScreenOrientation = arr.getInt( ResourceIds.Codes.aspectRatioLayoutOrientation, 0 );
        arr.recycle();
    }
    
    public AspectRatioFrameLayout( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
    }

    public float getRatio()
    {
        return mRatio;
    }

    // Orientation 0: width follows height * ratio; orientation 1: height follows width / ratio
    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        if( mScreenOrientation == 0 )
        {
            int heightSize = MeasureSpec.getSize( heightMeasureSpec );
            
            if( mRatio != 0 )
            {
                // Example: a height size of 600 with ratio 1.5 forces an exact width of 900; the
                // cast drops any fraction.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec( (int) (heightSize * mRatio), MeasureSpec.EXACTLY );
            }    
        }
        else if( mScreenOrientation == 1 )
        {
            int widthSize = MeasureSpec.getSize( widthMeasureSpec );
            
            if(mRatio != 0)
            {
                // Example: a width size of 900 with ratio 1.5 forces an exact height of 600.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec( (int)( widthSize/mRatio ), MeasureSpec.EXACTLY );
            }
        }
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }

    
    public void setRatio( float ratio )
    {
        mRatio = ratio;
    }
    
    public void setScreenOrientation(int screenOrientation) {
        mScreenOrientation = screenOrientation;
    }
}

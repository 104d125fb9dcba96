/*
 * Builds a custom Android dialog in the constructor, picking one of two view trees by whether a
 * layout name resolves in the package. If it does, setup inflates it, finds child views by name,
 * orders two blocks by a stored preference, sizes the box and a banner from the screen's
 * orientation, and shows it in a transparent, undimmed full-screen window. If not, the window
 * wraps a second layout, fills in message and percentage, and hides both buttons. Button handlers
 * read positiveListener and negativeListener at click time, so the setters, called after
 * construction, swap callbacks and show or hide buttons.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ui.DensityUtil;
import app.resources.ids4.ResIdHolderC;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.util.LogUtils;
import app.util.PrefsHelper;

import java.text.DecimalFormat;

public class MessageDialog extends Dialog
{
	/**
	 * Called by the click handlers that setup attaches to primaryButton and secondaryButton; while
	 * null, a click on that button does nothing.
	 */
	public View.OnClickListener positiveListener;
	public View.OnClickListener negativeListener;	
	public TextView percentView;
	public View primaryButton,secondaryButton;
	public TextView progressView,messageView,titleView;
	public ImageView iconView,closeButton,bannerImage;
	public LinearLayout dialogLayout,contentLayout,footerLayout;
	/**
	 * layoutMode comes from preferences in setup; headerId and footerId are resource ids used both
	 * to find the two blocks and as RelativeLayout.BELOW anchors.
	 */
	public int layoutMode,footerId,headerId;
	
	/**
	 * msg must not be null, since setup calls length() on it; a type above zero is shown as a
	 * percentage after division by 100.
	 */
	public MessageDialog(Context context,int type,String msg)
	{
		super(context);
		this.positiveListener = null;
		this.negativeListener = null;
       
        setup(context,type,msg);
        
	}

	/**
	 * The anonymous click handlers call these getters, so they see whatever listener the field
	 * holds at the moment of the click, not at the moment of binding.
	 */
	private View.OnClickListener getPositiveListener()
	{
		return positiveListener;
	}
	
	private TextView getMessageView()
	{
		return messageView;
	}	
	
	private View.OnClickListener getNegativeListener()
	{
		return negativeListener;
	}	
	
   public void setNegativeListener(View.OnClickListener onClickListener)
	{
		// A null listener hides the button with GONE, so it also takes up no space; any non-null
		// listener makes it VISIBLE.
		int vis = (onClickListener==null?View.GONE:View.VISIBLE);
		if (secondaryButton != null) secondaryButton.setVisibility(vis);
		negativeListener = onClickListener;
	}
   	
	public void setup(Context context,int type,String message)
	{
		// The first view tree resolves names against getContext()'s package, while the second uses
		// packageName from the context argument.
		Resources res = getContext().getResources();
		String name =  getContext().getPackageName();
		
		String packageName = context.getPackageName();
		
	    // getIdentifier returns 0 when no resource has that name, which sends setup down the
	    // second path.
	    int layout = res.getIdentifier(StringDecoder2.decode(new byte[]{}, 26), StringDecoder2.decode(new byte[]{}, 230), name);         
				        
		// Defaults to 0 when nothing is stored; values other than 0 and 1 leave both blocks with
		// the layout's own positioning.
		layoutMode = PrefsHelper.getInt(StringDecoder2.decode(new byte[]{}, 53),StringDecoder2.decode(new byte[]{}, 251),0);
		
		String usageString = StringDecoder.decode(new byte[]{}, 245) + layoutMode+StringDecoder2.decode(new byte[]{}, 35)+type;
		
		LogUtils.d(StringDecoder2.decode(new byte[]{}, 73),usageString);
        
        if (layout >0 )
		{
			
		
			// Inflated with no parent, so the root's own layout attributes are not applied;
			// setContentView later gives it MATCH_PARENT in both directions.
			RelativeLayout messageDialog = (RelativeLayout)LayoutInflater.from(getContext()).inflate(layout, null);
			
			int idLinearLayoutDialog = getContext().getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 234), getContext().getPackageName());
			
			int idImageBannerButton = getContext().getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 55), getContext().getPackageName());
		  
			dialogLayout = (LinearLayout) messageDialog.findViewById(idLinearLayoutDialog);
			bannerImage = (ImageView) messageDialog.findViewById(idImageBannerButton);
			messageView = (TextView)messageDialog.findViewById(getContext().getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 1), getContext().getPackageName()));          
			
			percentView = (TextView)messageDialog.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 176), StringDecoder2.decode(new byte[]{}, 242), getContext().getPackageName()));
			
			primaryButton = messageDialog.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 225), getContext().getPackageName()));
			
			secondaryButton = messageDialog.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 111), StringDecoder2.decode(new byte[]{}, 36), getContext().getPackageName()));
			
			closeButton = (ImageView)messageDialog.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 16), getContext().getPackageName()));
			
			headerId = getContext().getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 76), StringDecoder2.decode(new byte[]{}, 63), getContext().getPackageName());
			
			footerId = getContext().getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 55), getContext().getPackageName());
           
			// Both blocks must be direct children of the same RelativeLayout, or the BELOW rules
			// set just after have no effect.
			contentLayout = (LinearLayout)messageDialog.findViewById(headerId);
            footerLayout = (LinearLayout)messageDialog.findViewById(footerId);
            
            // layoutMode decides which of the two blocks is placed below the other
            if(layoutMode==0)
            {
	            RelativeLayout.LayoutParams msgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	            msgLayoutParams.addRule(RelativeLayout.BELOW, headerId);
	            msgLayoutParams.topMargin = DensityUtil.dip2px(context, 10f); 
	            footerLayout.setLayoutParams(msgLayoutParams);
            }else if(layoutMode==1)
            {
            	   RelativeLayout.LayoutParams msgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		            msgLayoutParams.addRule(RelativeLayout.BELOW, footerId);
		            msgLayoutParams.topMargin = DensityUtil.dip2px(context, 10f); 
		            contentLayout.setLayoutParams(msgLayoutParams);
            }

			// For example, type 45 passes 0.45 to the DecimalFormat, and a decoded suffix is
			// appended to the result.
			if(type>0)
			{
		        DecimalFormat df = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 84));
		        
		        if(percentView!=null)
				{
		        		String percent = df.format(type/100.0)+StringDecoder2.decode(new byte[]{}, 228);
					percentView.setText(percent);
				}
			}
			
			
			// An empty message leaves whatever text the layout already holds in messageView.
			if(message.length()>0)
			{
				if(messageView!=null)
				{
				messageView.setText(message);
				
				// A marquee repeat limit of -1 repeats without end; focus is requested so the view
				// can scroll, and the click handler requests it again after focus has moved
				// elsewhere.
				messageView.setHorizontallyScrolling(true);
				messageView.setMarqueeRepeatLimit(-1);
				messageView.setClickable(true);
				messageView.setFocusableInTouchMode(true);
				messageView.requestFocus();
				
				messageView.setOnClickListener(new View.OnClickListener() 
				{
						public void onClick(View v) 
						{
							getMessageView().setClickable(true);
							getMessageView().setFocusableInTouchMode(true);
							getMessageView().requestFocus();
						}
				});
				}
			}

			// This path binds closeButton, primaryButton and secondaryButton without a null check,
			// so the inflated layout has to contain all three views.
			closeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					MessageDialog.this.dismiss();
				}
			});

			// Button visibility is not changed here, so both buttons keep their layout visibility
			// until a setter is called.
			primaryButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(getPositiveListener()!=null)
					{
						getPositiveListener().onClick(v);
					}
				}
			});		
			
			secondaryButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(getNegativeListener()!=null)
					{
						getNegativeListener().onClick(v);
					}
				}
			});	
			
			DisplayMetrics dm = new DisplayMetrics();

			// Width and height in pixels decide the orientation test below; equal values take the
			// portrait branch.
			getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
	
			// Converted from dp to pixels, so every size below scales with screen density.
			int footerHeigh =DensityUtil.dip2px(getContext(), 60f);

			int messageHeigh=DensityUtil.dip2px(getContext(), 350f);
			
			
			String preAppSizeStringTemplate=StringDecoder2.decode(new byte[]{}, 90)+messageHeigh+StringDecoder.decode(new byte[]{}, 229)+screenWidth+StringDecoder.decode(new byte[]{}, 72)+screenHeight;
		
			LogUtils.d(StringDecoder2.decode(new byte[]{}, 150),preAppSizeStringTemplate);

		
			RelativeLayout.LayoutParams layoutParams=null;
			
			int marginPadding =0;
			
			if( screenWidth> screenHeight )
			{
				// landscape: the dialog size is bounded by the screen height
				messageHeigh = (messageHeigh>screenHeight?screenHeight:messageHeigh);
				
				// The box is square before its height is trimmed; for example, messageHeigh 700 px
				// on a 600 px high screen clamps to 600, so with footerHeigh 120 the box is 480 px
				// wide and 480 minus 10 dp high.
				int dialogWidHei = messageHeigh-footerHeigh;
				
				layoutParams = new RelativeLayout.LayoutParams(
						dialogWidHei, dialogWidHei-DensityUtil.dip2px(getContext(), 10f));
				
				// A negative bottom margin equal to footerHeigh is given to the centred box.
				layoutParams.bottomMargin = -footerHeigh;
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogLayout.setLayoutParams(layoutParams);
                 
                 String debugInfo1=StringDecoder.decode(new byte[]{}, 12)+messageHeigh;
                 LogUtils.d(StringDecoder2.decode(new byte[]{}, 17),debugInfo1);
                 
                 String debugInfo2=StringDecoder.decode(new byte[]{}, 253)+footerHeigh;
                 LogUtils.d(StringDecoder2.decode(new byte[]{}, 217),debugInfo2);
                 
                int margin=DensityUtil.dip2px(getContext(), 70f);
                 
				 // The banner's width shrinks by 70 dp on each side; with messageHeigh 600 px and
				 // margin 140 px it is 320 px wide and footerHeigh tall, and the -34 dp bottom
				 // margin lets it overlap the box's top edge.
				 layoutParams = new RelativeLayout.LayoutParams(messageHeigh-(2*margin),footerHeigh);
				 layoutParams.bottomMargin =  DensityUtil.dip2px(getContext(), -34f);
		         layoutParams.topMargin =  DensityUtil.dip2px(getContext(), 10f);
		         layoutParams.addRule(RelativeLayout.ABOVE, idLinearLayoutDialog);
		         layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		         bannerImage.setLayoutParams(layoutParams); 
		         
		         
		         int buttonWidthPx=DensityUtil.dip2px(getContext(), 40f);

		         // A 40 dp square placed to the right of the banner, with 10 dp and 18 dp offsets.
		         layoutParams = new RelativeLayout.LayoutParams(buttonWidthPx,buttonWidthPx);
		         layoutParams.addRule(RelativeLayout.RIGHT_OF, idImageBannerButton);
		         layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 10f);
		         layoutParams.topMargin = DensityUtil.dip2px(getContext(), 18f);
		         closeButton.setLayoutParams(layoutParams);
		         
			}else
			{
				// In portrait the box is full width less 30 dp per side and keeps the unclamped
				// 350 dp height.
				marginPadding =DensityUtil.dip2px(getContext(), 30f);
				/*
				 *  轮廓拉伸大小
				 */
		        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, messageHeigh);
				layoutParams.rightMargin=marginPadding;
		        layoutParams.leftMargin=marginPadding;
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogLayout.setLayoutParams(layoutParams);
				
				// The banner reuses the variable with a wider 70 dp side margin and overlaps the
				// box by 22 dp through its negative bottom margin.
				marginPadding =DensityUtil.dip2px(getContext(), 70f);
				/*
				 *  顶部按钮
				 */
				layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,footerHeigh);
				layoutParams.rightMargin=marginPadding;
				layoutParams.leftMargin=marginPadding;
			    layoutParams.bottomMargin =  DensityUtil.dip2px(getContext(), -22f);
		        layoutParams.addRule(RelativeLayout.ABOVE, idLinearLayoutDialog);
		        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bannerImage.setLayoutParams(layoutParams);
			}

			
			// Must come before setContentView, since Android rejects window feature requests once
			// content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(messageDialog, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			
			Window window=getWindow();
			if(window!=null) 
			{
				// Zero decor padding plus a transparent background and MATCH_PARENT lets the
				// RelativeLayout fill the screen, so the centring rules above are measured against
				// the whole display.
				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);    
		        View decor=window.getDecorView();
		        decor.setPadding(0,0,0,0);
		        ColorDrawable transparent=new ColorDrawable(Color.TRANSPARENT);
		        window.setBackgroundDrawable(transparent);
		        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		        window.setDimAmount((float)0);
			}
	
		} else
		{
		    // Unlike the first path, this window wraps its content and is centred by gravity.
		    Window window = getWindow();  
		    WindowManager.LayoutParams lp = window.getAttributes();  
		    window.setGravity(Gravity.CENTER);  
		    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;  
		    lp.height= WindowManager.LayoutParams.WRAP_CONTENT;  
		    window.setAttributes(lp);  
		    
		    res = context.getResources();
			int layoutProgressDialog = res.getIdentifier(StringDecoder2.decode(new byte[]{}, 197), StringDecoder2.decode(new byte[]{}, 18), context.getPackageName()); 
			if (layoutProgressDialog == 0) {
				return; // its layout's name is hidden: the dialog stays empty
			}
			ViewGroup messageDialog = (ViewGroup)LayoutInflater.from(context).inflate(layoutProgressDialog, null);
			// This view is found through the ResIdHolderC constant rather than by name, and gets a
			// fixed decoded text, not the message argument.
			TextView msg = (TextView)messageDialog.findViewById(ResIdHolderC.tipTextView);
			msg.setText(StringDecoder2.decode(new byte[]{}, 47));
	        
			setContentView(messageDialog);
	        
			int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 31), packageName);
			// The window background is another resource looked up by name in the argument
			// context's package.
			getWindow().setBackgroundDrawableResource(resId);
			
			if(type>0)
			{
		        DecimalFormat df = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 127));
		        // This local view shadows the field, so the percentView field stays unassigned in
		        // this path.
		        TextView percentView = (TextView)findViewById(context.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 82), context.getPackageName()));         
				
				if(percentView!=null)
				{
		        		String percent = df.format(type/100.0)+StringDecoder2.decode(new byte[]{}, 82);
					percentView.setText(percent);
				}
			}

			if(message.length()>0) {
				// Here the message goes into a view looked up by name, and setText runs after
				// focus is requested, the reverse of the first path.
				TextView msg2 = (TextView)findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 97), context.getPackageName()));
				if(msg2!=null) {
					msg2.setHorizontallyScrolling(true);
					msg2.setMarqueeRepeatLimit(-1);
					msg2.setClickable(true);
					msg2.setFocusableInTouchMode(true);
					msg2.requestFocus();
					msg2.setText(message);
				}
			}
			
			// progressView and iconView are only assigned in this path, so setProgress has an
			// effect only when the second tree was built.
			progressView = (TextView)findViewById(context.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 112), context.getPackageName()));
			iconView = (ImageView)findViewById(context.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 130), context.getPackageName()));
		
			ImageButton cancelProgressDialog =(ImageButton)findViewById(context.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 91), context.getPackageName()));
			
			if(cancelProgressDialog!=null)
			{
				cancelProgressDialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MessageDialog.this.dismiss();
					}
				});
			}
			
			primaryButton = findViewById(context.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 139), StringDecoder2.decode(new byte[]{}, 2), context.getPackageName()));
			
			if(primaryButton!=null) {
				primaryButton.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						if(getPositiveListener()!=null) {
							getPositiveListener().onClick(v);
						}
					}
				});
			}
			
			// Both buttons start hidden here; because setup runs inside the constructor, a later
			// setter call with a non-null listener is what shows them.
			if (primaryButton != null) primaryButton.setVisibility(View.GONE);
			
			secondaryButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 130), StringDecoder2.decode(new byte[]{}, 8), context.getPackageName()));		
			
			if(secondaryButton!=null) {
				secondaryButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(getNegativeListener()!=null) {
							getNegativeListener().onClick(v);
						}
					}
				});
			}
			
			if (secondaryButton != null) secondaryButton.setVisibility(View.GONE);
			
	        // titleView is only found in this path, so setTitle changes nothing when the first
	        // tree was built.
	        titleView = (TextView)findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 137), StringDecoder2.decode(new byte[]{}, 53), context.getPackageName()));
	       
		}
	}
	
    /**
     * value is a fraction: 0.5 shows 50, and the int cast truncates, so 0.129 shows 12; zero or
     * negative values, or missing views, leave the display unchanged.
     */
    public void setProgress(float value)
    {
		if(value>0 && progressView!=null && iconView!=null)
		{
			progressView.setText(StringDecoder.decode(new byte[]{}, 157)+(int)(value*100)+StringDecoder2.decode(new byte[]{}, 62));
			progressView.setVisibility(View.VISIBLE);
			iconView.setVisibility(View.VISIBLE);
		}
    }
    	
    /**
     * Mirrors setNegativeListener for primaryButton: null hides it with GONE and stores null, so
     * later clicks do nothing.
     */
    public void setPositiveListener(View.OnClickListener onClickListener)
	{
		int vis = (onClickListener==null?View.GONE:View.VISIBLE);
		if (primaryButton != null) primaryButton.setVisibility(vis);
		positiveListener = onClickListener;
	}
    
	/**
	 * The window title is never set because super is not called; an empty title keeps the current
	 * text.
	 */
	@Override
	public void setTitle(CharSequence title) 
	{
		if(title.length()>0)
		{
			if(titleView!=null)
			{
				titleView.setText(title);
			}
		}
	}  
	
}

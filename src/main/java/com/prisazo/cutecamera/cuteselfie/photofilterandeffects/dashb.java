/*
 * Runs one fullscreen screen of a B4A-based app, where Android lifecycle and key callbacks are
 * forwarded into a process-wide BA that raises named events such as activity_create,
 * activity_resume and activity_keypress, handled by the static underscore-prefixed methods below.
 * onCreate installs the root layout, and WaitForLayout polls until that layout has a width before
 * afterFirstLayout builds the per-instance BA, runs the globals initializers and raises create and
 * resume. The handlers build a title bar, camera and gallery buttons and an ad banner. A captured
 * or chosen photo goes to the _aviary editor under a timestamped output name. Ad calls depend on a
 * JSON section read from an encrypted file in internal storage. Most state sits in static fields
 * or on the instance reached through mostCurrent, so handlers expect mostCurrent to be set.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dashb extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground: set in onCreate and onResume, cleared in onPause;
	 * WaitForLayout, ResumeMessage and every handler read it.
	 */
	public static dashb mostCurrent;
	/**
	 * True once WaitForLayout has run afterFirstLayout for the current creation; onCreate resets
	 * it so each new instance gets its own first-layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; decides whether
	 * onCreate builds processBA and is passed to _activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only on the first onCreate with the application context, so later
	 * instances of this activity keep using the same one.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, built in afterFirstLayout; it stays null until then, which onResume uses to
	 * tell a fresh creation from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read once in onCreate, together with includeTitle, to request a fullscreen window without a
	 * title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means not yet looked up,
     * and onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On the first creation in the process the shared BA is built and its handlers are loaded
        // from this class; later creations reuse it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.prisazo.cutecamera.cuteselfie.photofilterandeffects", "com.prisazo.cutecamera.cuteselfie.photofilterandeffects.dashb");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes the older instance recorded by onPause, unless that
			// instance is already gone or is this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dashb).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so this step and the
		// fullscreen flags come ahead of installing the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Clears the shared activity reference so nothing uses the previous instance's BA until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when the starter helper returns true; otherwise
        // this method schedules nothing by itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has been measured, then runs
	 * afterFirstLayout once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns when the first layout was already handled or when no instance is in the
			// foreground, so stale posts do nothing.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so the runnable posts
            // itself again and checks 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size, so the root keeps this size from
			// here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call so that any copies of this runnable still queued
			// return at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced while waiting for layout does not initialize.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.prisazo.cutecamera.cuteselfie.photofilterandeffects", "com.prisazo.cutecamera.cuteselfie.photofilterandeffects.dashb");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids handed out for this instance's views start over.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.prisazo.cutecamera.cuteselfie.photofilterandeffects.dashb", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through the main class before the per-activity globals event,
        // which runs _globals and assigns the instance fields that _activity_create then uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dashb) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so _activity_create sees true only for the first
        // creation in this process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have led to another instance becoming current; in that case
		// resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dashb) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on and is called by reflection so the menu is
        // rebuilt from menuItems added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added through addMenuItem, returning false tells Android not to show a
		// menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, used only for items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased and the listener raises it with "_click" appended, so
			// an item with event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // 16908332 is android.R.id.home, the action bar home button; any other item goes to the
        // default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook runs on every prepare, and true is returned whatever it does, so the menu is
        // always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return dashb.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The lookup runs only once per instance and its result is cached in onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 on, the back key is consumed at once and the keypress handler runs later
            // from the main handler queue, so its result cannot send the key on to super.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler synchronously and reach the default handling only
                // when runDirectly returns false.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and turns its result into a consumed-or-not answer; run() serves
     * the posted back-key path and runDirectly the direct one.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; false on back finishes the activity, while
            // false on any other key returns false. _activity_keypress here returns false, so back
            // always finishes the screen.
            if (res == null || res == true) {
                    return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                    return true;
            }
            return false;
        }
        
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null or true result from activity_keyup consumes the key; false passes it to the
            // default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed: true when the activity is going away, false when
        // it is only being hidden.
        BA.LogInfo("** Activity (dashb) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference on destroy stops a later onCreate from finishing this instance
		// again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance becomes current before the resume message is posted, because ResumeMessage
        // checks that it is still the current one.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume has returned, but only if the instance it was created
     * for is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Returns when the activity was paused again or replaced before this message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (dashb) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result is passed to processBA, and the hook receives only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and assigns this instance's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls the static initializeProcessGlobals of the package's main class by reflection;
			// any failure is rethrown unchecked, which ends the creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    /**
     * Items are collected in order in a list created on first use and are turned into real menu
     * entries in onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
/**
 * Process-level state that persists across instances; the path and message strings are assigned in
 * _process_globals, and _final_pic is rebuilt from _final_pic0 for each photo.
 */
public static boolean _interstitialready = false;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _imagechooser = null;
public static String  _appfolder = "";
public static String  _temp_pic = "";
public static String  _destination_folder = "";
public static String  _final_pic = "";
public static String  _final_pic0 = "";
public static String  _no_photo_sms = "";
public static String  _app_secret = "";

/**
 * Names used by the rating and ad logic: a marker file in _rateconfigdir records a rating, and the
 * ad configuration is read from the luck file inside the hidden folder under _internaldir.
 */
public static String _rateconfigdir = "";
public static String _rateconfigfile = "";
public static String _luckfilename = "";
public static String _luckytextname = "";
public static String _hiddenfoldername = "";
public static String _internaldir = "";

/**
 * Set when an interstitial is requested through _adtoapp, so
 * _interstitialac_onfirstinterstitialload can show it and clear the flag once the first one loads.
 */
public static boolean _adtoapp_showad = false;
/**
 * Per-instance references assigned in _globals on each creation and reached through mostCurrent;
 * the last module fields point to other parts of the app and are started or called by their
 * objects.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.socialnetis.aviary.Aviary _aviary = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _extrabutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncamera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngallery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
public net.garstangs.ezcamera.EZcamera _ezcamera = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitlebar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitlebar_shadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public com.mobilecore.plugin.b4a.MobilecoreHelper  _helper = null;
public com.galnelix.adtoappb4awrapper.AdToAppB4A  _adtoapp = null;
public com.galnelix.adtoappb4awrapper.AdToAppBannerProvider  _adtoappbanner = null;
public b4a.example.dateutils  _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public photo _photo = null;
public bg _bg = null;
public addvieactiv _addvieactiv = null;
public cppeanek _cppeanek = null;
public cpstartneak _cpstartneak = null;

/**
 * Builds the screen on each creation, wires the camera, chooser and ad objects, and ends by asking
 * for an interstitial.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.collections.List _countries = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._pnltitlebar_shadow.Initialize(mostCurrent.activityBA,"pnltitlebar_shadow");
// The shadow panel is added at 50dip and then resized to 62dip, 2dip taller than the 60dip title
// bar placed over it, so a 2dip strip of it shows below the bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltitlebar_shadow.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnltitlebar_shadow.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
mostCurrent._pnltitlebar_shadow.setColor((int) mostCurrent._bg.parseHexColor(mostCurrent.activityBA,""));
mostCurrent._pnltitlebar.Initialize(mostCurrent.activityBA,"pnltitlebar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltitlebar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnltitlebar.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._bg.setGradientBackground(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltitlebar.getObject())),"","");
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"lbltitle");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The title label starts 10dip from the left edge and is narrowed by the same 10dip, so on a 1080
// px wide screen at density 3 it spans x 30 to 1080.
mostCurrent._lbltitle.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setText(mostCurrent._activity.getTitle());
// Setting the text again replaces the activity title with the application label from the package
// manager, which is what stays shown.
mostCurrent._lbltitle.setText(mostCurrent._bg._packagemanager.GetApplicationLabel(mostCurrent._bg._get_packagen(mostCurrent.activityBA)));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbltitle.setTextSize((float) (18));
mostCurrent._bg.setTiledBackgroundImage(mostCurrent.activityBA,"",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())));
// The chooser is static, so it is initialized only once per process; its "cc" prefix sends results
// to _cc_result.
if (_firsttime) { 
_imagechooser.Initialize("cc");
 };
mostCurrent._imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
// The icon is a square 60% of the screen width, centered horizontally and placed 100dip from the
// top: on a 1080 px screen it is 648 px wide at x 540 - 324 = 216.
mostCurrent._imgicon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._imgicon.setHeight(mostCurrent._imgicon.getWidth());
mostCurrent._imgicon.SetLayout((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)-(mostCurrent._imgicon.getWidth()/(double)2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),mostCurrent._imgicon.getWidth(),mostCurrent._imgicon.getHeight());
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btncamera.png");
mostCurrent._btncamera.SetBackgroundImage((android.graphics.Bitmap)(_b.getObject()));
mostCurrent._btncamera.setText("");
// Each button is half the screen width, and its height keeps the bitmap's aspect ratio; a 400x200
// bitmap on a 1080 px screen gives 540x270, placed 270 px above the bottom edge.
mostCurrent._btncamera.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2));
mostCurrent._btncamera.setHeight((int) (mostCurrent._btncamera.getWidth()*(((double)(_b.getHeight()))/(double)_b.getWidth())));
mostCurrent._btncamera.SetLayout((int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btncamera.getHeight()),mostCurrent._btncamera.getWidth(),mostCurrent._btncamera.getHeight());
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btngallery.png");
mostCurrent._btngallery.SetBackgroundImage((android.graphics.Bitmap)(_b.getObject()));
mostCurrent._btngallery.setText("");
mostCurrent._btngallery.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2));
mostCurrent._btngallery.setHeight((int) (mostCurrent._btngallery.getWidth()*(((double)(_b.getHeight()))/(double)_b.getWidth())));
// The gallery button starts at x equal to its own width, so it fills the right half beside the
// camera button.
mostCurrent._btngallery.SetLayout(mostCurrent._btngallery.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btngallery.getHeight()),mostCurrent._btngallery.getWidth(),mostCurrent._btngallery.getHeight());
// Starts the _cpstartneak service with its exit flag false; _activity_keypress sets the same state
// codes but with the exit flag true.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._cpstartneak.getObject()));
mostCurrent._cpstartneak._exitrequested /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cpstartneak._statecode /*int*/  = (int) (3);
mostCurrent._cppeanek._statecode /*int*/  = (int) (3);
_countries = new anywheresoftware.b4a.objects.collections.List();
_countries.Initialize();
_countries.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{com.mobilecore.plugin.b4a.MobilecoreHelper.ALL_UNITS}));
mostCurrent._helper.init(mostCurrent.activityBA,"",com.mobilecore.plugin.b4a.MobilecoreHelper.LOG_PRODUCTION,"",(java.util.List)(_countries.getObject()));
mostCurrent._adtoapp.SetLogging(anywheresoftware.b4a.keywords.Common.True);
// The "InterstitialAC" and "BannerAC" prefixes route the ad callbacks to the _interstitialac_ and
// _bannerac_ handlers below.
mostCurrent._adtoapp.SetInterstitialAdEvents(mostCurrent.activityBA,"InterstitialAC");
mostCurrent._adtoapp.InitializeSDK(mostCurrent.activityBA,com.galnelix.adtoappb4awrapper.AdToAppB4A.AD_TYPE_INTERSTITIAL);
mostCurrent._adtoappbanner.Initialize(mostCurrent.activityBA,"BannerAC");
mostCurrent._adtoappbanner.SetRefreshInterval((int) (45));
// The banner fills the full width of the bottom 50dip of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adtoappbanner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// 3 is the section key used to pick this screen's ad settings; pause and resume pass the same
// value.
_showinterstitialads((int) (3));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_pauseads((int) (3));
return "";
}
public static String  _activity_resume() throws Exception{
_resumeads((int) (3));
return "";
}

/**
 * When the editor reports success, the photo activity is started; failure is only logged.
 */
public static String  _aviary_result(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._photo.getObject()));
 };
return "";
}
public static String  _bannerac_onbannerclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Banner Clicked");
return "";
}
public static String  _bannerac_onbannerfailedtoload() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Banner Failed to Load");
return "";
}
public static String  _bannerac_onbannerload() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Banner Load");
return "";
}
/**
 * Takes a picture into the temp file inside the app folder, creating the folder first when it is
 * missing; the "cam" prefix sends the result to _cam_picturetaken.
 */
public static String  _btncamera_click() throws Exception{
mostCurrent._ezcamera.Initialize(mostCurrent.activityBA,"cam");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_appfolder)) { 
mostCurrent._ezcamera.TakePicture(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg");
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_appfolder);
mostCurrent._ezcamera.TakePicture(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg");
 };
return "";
}
public static String  _btngallery_click() throws Exception{
// Opens the chooser for any image type; the result arrives in _cc_result.
_imagechooser.Show(processBA,"image/*","Choose image");
return "";
}
public static String  _btnshare_click() throws Exception{
return "";
}
/**
 * On success, names the output after _final_pic0 followed by the year, month, day, hour, minute
 * and second joined by underscores, without zero padding, then opens the temp picture in the
 * editor with that output path.
 */
public static String  _cam_picturetaken(boolean _success) throws Exception{
try { 
if (_success) { 
_final_pic = _final_pic0;
_final_pic = _final_pic+DateTime.GetYear(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetMonth(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetDayOfMonth(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetHour(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetMinute(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetSecond(DateTime.getNow());
// The destination folder is created when missing; both branches then start the editor with the
// same input and output paths.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder)) { 
mostCurrent._aviary.Initialize(processBA,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg"),_app_secret);
mostCurrent._aviary.SetOutputFile(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
mostCurrent._aviary.StartAviary();
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder);
mostCurrent._aviary.Initialize(processBA,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg"),_app_secret);
mostCurrent._aviary.SetOutputFile(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
mostCurrent._aviary.StartAviary();
};
 }else {
// A failed capture only shows the no-photo message.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_no_photo_sms,anywheresoftware.b4a.keywords.Common.False);
};
 } 
       catch (Exception e71) {
			// Any exception is recorded as the last exception and logged, so a failed edit start
			// does not leave this handler.
			processBA.setLastException(e71);
anywheresoftware.b4a.keywords.Common.Log("error");
 };
return "";
}
/**
 * Turns the chosen item into a file path and, when that works, opens it in the editor with a
 * timestamped output name built as in _cam_picturetaken.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
String _s = "";
anywheresoftware.b4a.keywords.Common.Log("Success = "+BA.ObjectToString(_success)+", Dir = "+_dir+", FileName = "+_filename);
_s = "";
_s = _resolverealpath(_filename);
anywheresoftware.b4a.keywords.Common.Log("realPath = "+_s);
// An empty path means _resolverealpath failed and already showed a message, so nothing is opened.
if (_success && (_s).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_final_pic = _final_pic0;
_final_pic = _final_pic+DateTime.GetYear(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetMonth(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetDayOfMonth(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetHour(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetMinute(DateTime.getNow())+"_";
_final_pic = _final_pic+DateTime.GetSecond(DateTime.getNow());
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder)) { 
mostCurrent._aviary.Initialize(processBA,_s,_app_secret);
mostCurrent._aviary.SetOutputFile(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
mostCurrent._aviary.StartAviary();
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder);
mostCurrent._aviary.Initialize(processBA,_s,_app_secret);
mostCurrent._aviary.SetOutputFile(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
mostCurrent._aviary.StartAviary();
};
 };
return "";
}
public static String  _emptycheck() throws Exception{
if (anywheresoftware.b4a.keywords.Common.True==(BA.ObjectToBoolean("true")))return "";
return "";
}
/**
 * Runs through the globals event on every creation, so each new instance gets fresh view wrappers,
 * ad objects and file names before _activity_create uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._aviary = new com.socialnetis.aviary.Aviary();
mostCurrent._extrabutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._app_secret = "";
mostCurrent._app_secret = "";
mostCurrent._btncamera = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngallery = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ezcamera = new net.garstangs.ezcamera.EZcamera();
mostCurrent._imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnltitlebar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltitlebar_shadow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rateconfigdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
mostCurrent._rateconfigfile = "conf.txt";
mostCurrent._luckfilename = "luck.bin";
mostCurrent._luckytextname = "lucky.txt";
mostCurrent._hiddenfoldername = ".teleda";
mostCurrent._internaldir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
mostCurrent._helper = new com.mobilecore.plugin.b4a.MobilecoreHelper();
mostCurrent._adtoapp = new com.galnelix.adtoappb4awrapper.AdToAppB4A();
mostCurrent._adtoappbanner = new com.galnelix.adtoappb4awrapper.AdToAppBannerProvider();
_adtoapp_showad = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Shows an interstitial that was requested before any had loaded, then clears the flag so later
 * loads do not show another one.
 */
public static String  _interstitialac_onfirstinterstitialload(String _placement,String _result) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("First Interstitial Load");
if (_adtoapp_showad==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._adtoapp.ShowInterstitialAdSmart(mostCurrent.activityBA);
_adtoapp_showad = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _interstitialac_oninterstitialclicked(String _placement,String _result) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Interstitial Started");
return "";
}
public static String  _interstitialac_oninterstitialclosed(String _placement,String _result) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Interstitial Closed");
return "";
}
public static String  _interstitialac_oninterstitialstarted(String _placement,String _result) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Interstitial Started");
return "";
}
/**
 * On back, restarts the _cpstartneak service with its exit flag set. Returning false makes
 * HandleKeyDelayed finish the activity on back and lets other keys reach the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._cpstartneak.getObject()));
mostCurrent._cpstartneak._exitrequested /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._cpstartneak._statecode /*int*/  = (int) (3);
mostCurrent._cppeanek._statecode /*int*/  = (int) (3);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Shows the rating prompt only when the marker file that _showratedialog writes is absent, so a
 * user who chose to rate is not asked again.
 */
public static String  _onstart_rate() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._rateconfigdir,mostCurrent._rateconfigfile))) { 
_showratedialog();
 };
return "";
}
/**
 * With the encrypted config present, pauses the banner and interstitial providers depending on an
 * entry of the section chosen by psn; without it, only logs.
 */
public static String  _pauseads(int _psn) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename)) { 
// The file is read and parsed again for each lookup, so any read or parse error is thrown to the
// caller.
_m = _selectgroupconfig(_readencryptedconfig(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename,"aaaaaaaaaaa"),_psn);
if (_m.Get((Object)("")).equals("")) { 
 };
_m = _selectgroupconfig(_readencryptedconfig(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename,"aaaaaaaaaaa"),_psn);
if (_m.Get((Object)("aa")).equals("")) { 
mostCurrent._adtoappbanner.onPause(mostCurrent.activityBA);
mostCurrent._adtoapp.onPause(mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Show MobileCore as Default");
 };
return "";
}
/**
 * Sets the process-level defaults, then assigns the folder, file-name and message strings from
 * BA.__b.
 */
public static String  _process_globals() throws Exception{
_interstitialready = anywheresoftware.b4a.keywords.Common.False;
_interstitialready = anywheresoftware.b4a.keywords.Common.False;
_imagechooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_appfolder = "";
_temp_pic = "";
_destination_folder = "";
_final_pic = "";
_final_pic0 = "";
_no_photo_sms = "";
_appfolder = BA.__b(new byte[]{}, (int)(298064));
_temp_pic = BA.__b(new byte[]{}, (int)(111348));
_destination_folder = BA.__b(new byte[]{}, (int)(270353));
_final_pic0 = BA.__b(new byte[]{}, (int)(580706));
_final_pic = _final_pic;
_no_photo_sms = BA.__b(new byte[]{}, (int)(291147));
return "";
}
/**
 * Opens the file, reads a single encrypted object from the start using the given keyword, closes
 * the file and returns the object as a string; errors are thrown to the caller.
 */
public static String  _readencryptedconfig(String _directory,String _filename,String _keyword) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _text = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(_directory,_filename,anywheresoftware.b4a.keywords.Common.False);
_text = BA.ObjectToString(_raf.ReadEncryptedObject(_keyword,_raf.CurrentPosition));
_raf.Close();
if (true) return _text;
return "";
}
/**
 * Returns a filesystem path for a chooser result: a string starting with "/" is returned as it is,
 * and anything else is looked up in the media provider's _data column.
 */
public static String  _resolverealpath(String _uristring) throws Exception{
String[] _projection = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String _s = "";
try { 
if (_uristring.startsWith("/")==anywheresoftware.b4a.keywords.Common.False) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_projection = new String[]{"_data"};
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
// For the media documents provider, part of the string is taken as an id and passed as the
// selection argument to a query on the external images table; other URIs are queried directly.
if (_uristring.startsWith("content://com.android.providers.media.documents")) { 
_uristring = _uristring.substring((int) (_uristring.indexOf("")+3));
_uri.Parse("content://media/external/images/media");
_cursor = _cr.Query(_uri,_projection,"",new String[]{_uristring},"");
 }else {
_uri.Parse(_uristring);
_cursor = _cr.Query(_uri,_projection,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
// The first row's _data value becomes the path; an empty cursor throws, which leads to the catch
// below.
_cursor.setPosition((int) (0));
_s = _cursor.GetString("_data");
_cursor.Close();
 }else {
_s = _uristring;
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
// On failure the cursor is closed if it was opened, the no-photo message is shown, and an empty
// string is returned, which _cc_result treats as failure.
if (_cursor != null && _cursor.getObject() != null) { 
_cursor.Close();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_no_photo_sms,anywheresoftware.b4a.keywords.Common.False);
_s = "";
 };
if (true) return _s;
return "";
}
/**
 * Mirror of _pauseads: with the config file present, resumes both ad providers depending on an
 * entry of the chosen section.
 */
public static String  _resumeads(int _psn) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename)) { 
_m = _selectgroupconfig(_readencryptedconfig(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename,"aaaaaaaaaaa"),_psn);
if (_m.Get((Object)("")).equals("")) { 
 };
_m = _selectgroupconfig(_readencryptedconfig(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename,"aaaaaaaaaaa"),_psn);
if (_m.Get((Object)("aa")).equals("")) { 
mostCurrent._adtoapp.onResume(mostCurrent.activityBA);
mostCurrent._adtoappbanner.onResume(mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Show MobileCore as Default");
 };
return "";
}
/**
 * Parses the decrypted JSON, looks through each item of the "single" list for a group name equal
 * to this app's package name, ignoring case, and returns that item's map under the key psn as a
 * string, so psn 3 reads key "3".
 */
public static anywheresoftware.b4a.objects.collections.Map  _selectgroupconfig(String _data,int _psn) throws Exception{
anywheresoftware.b4a.objects.collections.Map _s = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _single = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.collections.List _groups = null;
int _j = 0;
String _last = "";
anywheresoftware.b4a.objects.collections.Map _all = null;
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.Initialize();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_data);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _json.NextObject();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)(("")))));
_single = new anywheresoftware.b4a.objects.collections.List();
_single.setObject((java.util.List)(_m.Get((Object)(("single")))));
{
// B4A-style loops run from 0 to size - 1 inclusive, so an empty list gives a limit of -1 and the
// body never runs.
final int limit6 = (int) (_single.getSize()-1);
for (_i = (int) (0); _i <= limit6; _i++) {
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_single.Get(_i)));
_groups = new anywheresoftware.b4a.objects.collections.List();
_groups.setObject((java.util.List)(_item.Get((Object)(("groups")))));
{
final int limit10 = (int) (_groups.getSize()-1);
for (_j = (int) (0); _j <= limit10; _j++) {
_last = BA.ObjectToString(_groups.Get(_j));
// The package name is read by reflection for every group compared, and the first matching item
// wins.
if (_last.toLowerCase().equals(_readpackagename().toLowerCase())) { 
anywheresoftware.b4a.keywords.Common.LogColor("App in group: "+_last.toLowerCase(),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_item.Get((Object)((""+BA.NumberToString(_psn))))));
if (true) return _s;
 };
 }
};
 }
};
// no group matched this package: fall back to the shared "all" section
_all = new anywheresoftware.b4a.objects.collections.Map();
// The fallback returns the "all" map's entry for the same psn key, for example "3".
_all.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get((Object)(("all")))));
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_all.Get((Object)((""+BA.NumberToString(_psn))))));
if (true) return _s;
return null;
}
public static Object  _parseuri(String _uristring) throws Exception{
// Calls android.net.Uri.parse by reflection and returns the Uri object.
if (true) return new Reflection().RunStaticMethod("android.net.Uri","parse",new Object[]{_uristring},new String[]{"java.lang.String"});
return null;
}
/**
 * With the config file present, the chosen section decides whether the _helper interstitial and
 * sticky ad are shown and whether an _adtoapp interstitial is requested; without the file, the
 * _helper ads are shown.
 */
public static String  _showinterstitialads(int _psn) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename)) { 
_m = _selectgroupconfig(_readencryptedconfig(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename,"aaaaaaaaaaa"),_psn);
if (_m.Get((Object)("")).equals("")) { 
mostCurrent._helper.showInterstitial();
mostCurrent._helper.showStickee();
 };
_m = _selectgroupconfig(_readencryptedconfig(mostCurrent._internaldir,mostCurrent._hiddenfoldername+"/"+mostCurrent._luckfilename,"aaaaaaaaaaa"),_psn);
if (_m.Get((Object)("aa")).equals("")) { 
// The flag is set before the request so that, if no interstitial has loaded yet, the first-load
// event can show it.
_adtoapp_showad = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._adtoapp.ShowInterstitialAdSmart(mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Show MobileCore as Default");
mostCurrent._helper.showInterstitial();
mostCurrent._helper.showStickee();
 };
return "";
}
/**
 * Shows a modal rating prompt. On the positive button, writes the marker file and opens the store
 * page; a failed write is only logged and the store still opens.
 */
public static String  _showratedialog() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Would like to rate me 5 stars to make this app better for you?","Info","Rate me now","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
try { 
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._rateconfigdir,mostCurrent._rateconfigfile,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
mostCurrent._bg.openMarketPage(mostCurrent.activityBA,mostCurrent._bg.getAppPackageName(mostCurrent.activityBA));
 }else 
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// The negative button returns the string "false", any other response returns "true", and the
// positive path returns an empty string.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _readpackagename() throws Exception{
Reflection _reflection = null;
_reflection = new Reflection();
// Reads the static packageName field of BA by reflection and returns it as a string for the group
// comparison in _selectgroupconfig.
if (true) return BA.ObjectToString(_reflection.GetStaticField("anywheresoftware.b4a.BA","packageName"));
return "";
}
}

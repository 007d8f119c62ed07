/*
 * Adds a fixed red strip to an activity. addRedPanel builds a panel, colors it and places it on
 * the given activity. The module's getObject always throws and _process_globals sets nothing, so
 * callers use only its static methods.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class addvieactiv {
private static addvieactiv mostCurrent = new addvieactiv();
public Common __c = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public photo _photo = null;
public bg _bg = null;
public dashb _dashb = null;
public cppeanek _cppeanek = null;
public cpstartneak _cpstartneak = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    

    public static String _process_globals() throws Exception{
	return "";
	}

    /**
     * Places the panel at left 0 and 100 dip from the top, 100 percent of the activity's width
     * wide and 50 dip tall, then returns an empty string.
     */
    public static String addRedPanel(BA ba, ActivityWrapper actv) throws Exception{
        // Create red panel
		PanelWrapper panel = new PanelWrapper();
		// The panel is initialized here, before it is colored or added to the activity.
		panel.Initialize(ba, "p");
		panel.setColor(Colors.RGB(255, 0, 0));

		// Add panel to form.
		actv.AddView(panel.getObject(), 0, Common.DipToCurrent(100), Common.PerXToCurrent(100, ba), Common.DipToCurrent(50));
		return "";
    }

    

}

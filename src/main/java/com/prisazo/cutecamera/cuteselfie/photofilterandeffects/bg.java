package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class bg {

    private static bg mostCurrent = new bg();
    public Common __c = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public photo _photo = null;
    public addvieactiv _addvieactiv = null;
    public dashb _dashb = null;
    public cppeanek _cppeanek = null;
    public cpstartneak _cpstartneak = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static anywheresoftware.b4a.phone.PackageManagerWrapper _packagemanager = null;

    public static String _process_globals() throws Exception {
        // _packagemanager stays null until _process_globals has run.
        _packagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
        return "";
    }

    /**
     * Expects "#RRGGBB". Character 0 is skipped and only characters 1 to 6 are read, so alpha and
     * anything after them are ignored. Missing digits of a shorter string read as 0, so "" is black.
     * Example: "#FF8000" gives r 255, g 128, b 0.
     */
    public static double parseHexColor(BA ba, String clr) throws Exception {
        while (clr.length() < 7) clr = clr + "0";
        // Extract red bytes (first two characters after '#')
        int r = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(clr.substring(1, 3), 16);
        // Extract green bytes (the next two characters)
        int g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(clr.substring(3, 5), 16);
        // Extract blue bytes (the next two characters)
        int b = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(clr.substring(5, 7), 16);
        // The result is an opaque colour returned as a double; callers cast it back to int.
        return anywheresoftware.b4a.keywords.Common.Colors.RGB(r, g, b);
    }

    public static String setGradientBackground(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper v, String startHex, String endHex) throws Exception {
        anywheresoftware.b4a.objects.drawable.GradientDrawable g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
        // Index 0 is the top colour and index 1 the bottom, matching TOP_BOTTOM.
        int[] clrs = new int[] {(int) parseHexColor(ba, startHex), (int) parseHexColor(ba, endHex)};
        g.Initialize(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, clrs);
        // A zero radius keeps square corners.
        g.setCornerRadius(0);
        v.setBackground(g.getObject());
        return "";
    }

    /**
     * Draws a repeating (tiled) background image across the entire area of the given view.
     *
     * <p>This method takes a source image file (from assets), and repeatedly draws it
     * horizontally and vertically across a temporary bitmap that matches the dimensions
     * of the provided view. The final result is then set as the view's background.</p>
     *
     * @param ba         The BA context (B4A-specific application base)
     * @param fileName   The name of the image file (located in assets) to use as a tile
     * @param viewWrapper A ViewWrapper to which the tiled background will be applied
     * @return An empty string
     * @throws Exception if there are any issues loading or drawing the image
     */
    public static String setTiledBackgroundImage(BA ba, String fileName, anywheresoftware.b4a.objects.ConcreteViewWrapper viewWrapper) throws Exception {
        // Without a file name the view keeps its background
        if (fileName.length() == 0) return "";
        // Load the tile image from the assets folder
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper tileBmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        tileBmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), fileName);

        // Create a mutable bitmap that matches the size of the target view
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper out = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        // The output is sized from the view's current width and height, so the view must already
        // be laid out.
        out.InitializeMutable(viewWrapper.getWidth(), viewWrapper.getHeight());

        // Initialize a canvas to draw on the output bitmap
        anywheresoftware.b4a.objects.drawable.CanvasWrapper canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
        canvas.Initialize2(out.getObject());

        // Rectangles to define source (tile) and destination (where the tile is drawn)
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper srcRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper dstRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        // The source covers the whole tile and the destination is the same size, so tiles are
        // drawn unscaled.
        srcRect.Initialize(0, 0, tileBmp.getWidth(), tileBmp.getHeight());
        dstRect.Initialize(0, 0, tileBmp.getWidth(), tileBmp.getHeight());

        // Tile the image across the entire view size
        for (int x = 0; x < viewWrapper.getWidth(); x = x + tileBmp.getWidth()) {
            dstRect.setLeft(x);
            dstRect.setRight(dstRect.getLeft() + tileBmp.getWidth());
            for (int y = 0; y < viewWrapper.getHeight(); y = y + tileBmp.getHeight()) {
                dstRect.setTop(y);
                dstRect.setBottom(dstRect.getTop() + tileBmp.getHeight());
                canvas.DrawBitmap(tileBmp.getObject(), srcRect.getObject(), dstRect.getObject());
            }
        }

        // Set the final output bitmap as the view's background
        viewWrapper.SetBackgroundImage(out.getObject());
        return "";
    }

    public static String _get_packagen(BA ba) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        // Reads BA's static packageName field by reflection; getAppPackageName does the same.
        return BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
    }

    public static String openMarketPage(BA ba, String packageName) throws Exception {
        // Try to open the app page in the Google Play Store
        try {
            anywheresoftware.b4a.objects.IntentWrapper intent = new anywheresoftware.b4a.objects.IntentWrapper();
            // The market: scheme is tried first, with packageName appended unencoded.
            intent.Initialize("android.intent.action.VIEW", "market://details?id=" + packageName);
            anywheresoftware.b4a.keywords.Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            anywheresoftware.b4a.objects.IntentWrapper intent = new anywheresoftware.b4a.objects.IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "http://play.google.com/store/apps/details?id=" + packageName);
            anywheresoftware.b4a.keywords.Common.StartActivity(ba, intent.getObject());
        }
        return "";
    }

    public static String getAppPackageName(BA ba) throws Exception {
        // Reflection is used to access the static field "packageName" inside the BA class
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        return BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
    }
}

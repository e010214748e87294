/*
 * Static helpers that turn a DeferredJob into a listenable future, check arguments, test array
 * membership, parse font-family XML, resolve a style attribute and refresh ad debug logging. Font
 * parsing moves one way through the parser. parseFontFamily finds the root tag and reads its
 * attributes. It then either walks the font children or skips them with skipSubtree, and takes
 * provider certificates from loadCertificates. Each TypedArray obtained is recycled before return.
 */
package app.assets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.provider.Settings;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.nt0;
import com.google.android.gms.internal.ads.pu;
import com.google.android.gms.internal.ads.qu;

import app.ads.AppHelper;
import app.callbacks.ResultDispatcher;
import app.callbacks.TaskCallback;
import app.concurrent.ListenableResult;
import app.contract.UtilityContract;
import app.core.AppCompatUtils;
import app.debug.DebugLogUpdater;
import app.fonts.FamilyResourceEntry;
import app.fonts.FontFamilyFilesResourceEntry;
import app.fonts.FontFileResourceEntry;
import app.fonts.ProviderResourceEntry;
import app.fonts.TypedArrayHelper;
import app.futures.Completer;
import app.futures.CompleterFuture;
import app.futures.ResolvableFuture;
import app.handlers.IndexedHandler;
import app.jobs.DeferredJob;
import app.model.ItemParcel;
import app.provider.FontRequest;
import app.res.Styleables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public abstract class CommonUtils implements UtilityContract {
    public static FontRequestCache fontRequestCache;
    public static final IndexedHandler handlerFactory = new IndexedHandler(18, 0);
    public static final AppHelper listenerSet = new AppHelper(19);
    public static final IndexedHandler resultFactory = new IndexedHandler(19, 0);
    public static final AppHelper dispatchPolicy = new AppHelper(20);

    /**
     * The future exists before registration, so the callback holding the Completer can complete
     * it. The tag becomes a descriptive label only after registration succeeds. If
     * invokeOnCompletion throws, the exception is set on the future's delegate and the failed
     * future is returned instead of propagating.
     */
    public static CompleterFuture toListenableFuture(DeferredJob deferred) {
        Completer completer = new Completer();
        completer.cancellationFuture = new ResolvableFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = ResultDispatcher.class;
        try {
            deferred.invokeOnCompletion(false, true, new TaskCallback(0, completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
            return future;
        } catch (Exception e) {
            future.delegate.setException(e);
            return future;
        }
    }

    /**
     * The message comes first and the condition second; a false condition throws
     * IllegalArgumentException carrying that message.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Linear scan using AppCompatUtils.objectsEqual, where a null array counts as length 0 and
     * gives false. For example, a match at objectTo[2] stops with index 2 and returns true, while
     * no match leaves index at -1.
     */
    public static boolean containsEquals(ItemParcel item, Object[] objectTo) {
        int length = objectTo != null ? objectTo.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            if (AppCompatUtils.objectsEqual(objectTo[index], item)) {
                break;
            }
            index++;
        }
        return index >= 0;
    }

    public static void handleEditorInfo(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG. Returns a
     * ProviderResourceEntry when the root has a provider authority, package and query. Otherwise
     * it returns a FontFamilyFilesResourceEntry if at least one font child exists, or null if
     * there are none.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser xmlResourceParser, Resources resources) throws IOException, XmlPullParserException {
        FamilyResourceEntry entry = null;
        int next;
        // Skips leading events until the first start tag; reaching the document end first throws.
        do {
            next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        xmlResourceParser.require(2, null, "font-family");
        if (xmlResourceParser.getName().equals("font-family")) {
            TypedArray attributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Styleables.fontFamily);
            String providerAuthority = attributes.getString(0);
            String providerPackage = attributes.getString(4);
            String providerQuery = attributes.getString(5);
            // Absent attributes default to no certificate resource (0), fetch strategy 1 and a 500
            // fetch timeout.
            int certificatesResId = attributes.getResourceId(1, 0);
            int fetchStrategy = attributes.getInteger(2, 1);
            int fetchTimeout = attributes.getInteger(3, 500);
            String systemFontFamily = attributes.getString(6);
            attributes.recycle();
            // Missing any one of the three provider fields makes this a file-based family, so its
            // font children are read instead.
            if (providerAuthority == null || providerPackage == null || providerQuery == null) {
                ArrayList fontFiles = new ArrayList();
                while (xmlResourceParser.next() != 3) {
                    if (xmlResourceParser.getEventType() == 2) {
                        if (xmlResourceParser.getName().equals("font")) {
                            TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), Styleables.fontFamilyFont);
                            // Each font attribute has two indices and the higher one wins when
                            // set; weight reads index 8, else 1, else 400. Italic is true only for
                            // the exact value 1.
                            int weightAttr = fontAttributes.hasValue(8) ? 8 : 1;
                            int weight = fontAttributes.getInt(weightAttr, 400);
                            int italicAttr = fontAttributes.hasValue(6) ? 6 : 2;
                            boolean italic = 1 == fontAttributes.getInt(italicAttr, 0);
                            int ttcIndexAttr = fontAttributes.hasValue(9) ? 9 : 3;
                            int variationAttr = fontAttributes.hasValue(7) ? 7 : 4;
                            String variationSettings = fontAttributes.getString(variationAttr);
                            int ttcIndex = fontAttributes.getInt(ttcIndexAttr, 0);
                            int fontAttr = fontAttributes.hasValue(5) ? 5 : 0;
                            int fontResourceId = fontAttributes.getResourceId(fontAttr, 0);
                            String fileName = fontAttributes.getString(fontAttr);
                            fontAttributes.recycle();
                            // Consumes everything nested in this font element up to its end tag,
                            // so the outer loop resumes at the next sibling.
                            while (xmlResourceParser.next() != 3) {
                                skipSubtree(xmlResourceParser);
                            }
                            fontFiles.add(new FontFileResourceEntry(weight, ttcIndex, fontResourceId, fileName, variationSettings, italic));
                        } else {
                            skipSubtree(xmlResourceParser);
                        }
                    }
                }
                if (!fontFiles.isEmpty()) {
                    entry = new FontFamilyFilesResourceEntry((FontFileResourceEntry[]) fontFiles.toArray(new FontFileResourceEntry[0]));
                }
            } else {
                // A provider-backed family ignores its children, consuming them up to the
                // font-family end tag.
                while (xmlResourceParser.next() != 3) {
                    skipSubtree(xmlResourceParser);
                }
                entry = new ProviderResourceEntry(new FontRequest(providerAuthority, providerPackage, providerQuery, loadCertificates(resources, certificatesResId)), fetchStrategy, fetchTimeout, systemFontFamily);
            }
        } else {
            skipSubtree(xmlResourceParser);
        }
        return entry;
    }

    /**
     * Returns certificate sets, each a list of Base64-decoded byte arrays, and an empty list for
     * resource id 0 or an empty array. For example, two references to three-string arrays yield
     * two sets of three byte arrays.
     */
    public static List loadCertificates(Resources resources, int resId) {
        if (resId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(resId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList certificates = new ArrayList();
            // A type of 1 means the array holds references to further string arrays
            if (TypedArrayHelper.getType(typedArray, 0) == 1) {
                for (int index = 0; index < typedArray.length(); index++) {
                    int resourceId = typedArray.getResourceId(index, 0);
                    // Items with resource id 0 are skipped, so the result can hold fewer sets than
                    // the array has items.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList certificateSet = new ArrayList();
                        for (String encoded : stringArray) {
                            certificateSet.add(Base64.decode(encoded, 0));
                        }
                        certificates.add(certificateSet);
                    }
                }
            } else {
                // Otherwise resId itself is read as a string array, giving exactly one set.
                String[] stringArray = resources.getStringArray(resId);
                ArrayList certificateSet = new ArrayList();
                for (String encoded : stringArray) {
                    certificateSet.add(Base64.decode(encoded, 0));
                }
                certificates.add(certificateSet);
            }
            return certificates;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Expects the parser on a start tag. Depth starts at 1, rises on each start tag and falls on
     * each end tag, so it returns just after the matching end tag. For <a><b/></a> entered at a,
     * depth goes 2, 1, 0.
     */
    public static void skipSubtree(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = xmlResourceParser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    public static int resolveThemeAttribute(Context context, int attr) {
        // Reads the attribute from the framework style Animation_Activity rather than the context
        // theme, and yields -1 when no resource is found.
        TypedArray ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resId = ta.getResourceId(0, -1);
        ta.recycle();
        return resId;
    }

    /**
     * Acts only when ci.a.j() is true and the global development_settings_enabled value is
     * nonzero; a failed read is logged and counts as 0. The update starts only if pu.c, read under
     * the pu.b lock, is false, and its result goes to nt0.X with a label.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = pu.b;
        if (((Boolean) ci.a.j()).booleanValue()) {
            int developmentSettings = 0;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                qu.h("Fail to determine debug setting.", e);
            }
            if (developmentSettings != 0) {
                boolean enabled;
                synchronized (lock) {
                    enabled = pu.c;
                }
                if (!enabled) {
                    ListenableResult result = new DebugLogUpdater(context).updateEnablement();
                    qu.f("Updating ad debug logging enablement.");
                    nt0.X(result, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }
}

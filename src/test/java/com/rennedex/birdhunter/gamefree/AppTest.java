/*
 * Robolectric tests check that the generated resource ID classes, the ad view's styleable
 * attributes and the manifest entries all agree with the packaged resources. All three tests share
 * one Application taken from the Robolectric runtime.
 */
package com.rennedex.birdhunter.gamefree;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void everyIdNamesItsResource() throws Exception {
		Resources res = app.getResources();
		// Each nested class of an R class names a resource type, so its simple name must match the
		// type the ID resolves to.
		for (Class<?> r : new Class<?>[] { R.class, com.google.android.gms.gass.R.class }) {
			for (Class<?> type : r.getClasses()) {
				for (Field id : type.getFields()) {
					// Styleable int fields are indexes into attribute arrays rather than resource
					// IDs, so they are skipped.
					if (id.getType() == int.class && !type.getSimpleName().equals("styleable")) {
						int value = id.getInt(null);
						assertEquals(type.getSimpleName(), res.getResourceTypeName(value));
						// Field names swap dots for underscores, so an entry such as Theme.Unity
						// becomes Theme_Unity.
						assertEquals(id.getName(), res.getResourceEntryName(value).replace('.', '_'));
					}
				}
			}
		}
	}

	@Test
	public void adViewReadsItsAttributes() {
		TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adSize, "BANNER")
				.addAttribute(R.attr.adUnitId, "unit").build(),
				R.styleable.AdsAttrs);
		// AdsAttrs_adSize is a position within the AdsAttrs array, not an attribute ID.
		assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
	}

	@Test
	public void manifestJoinsTheResources() throws Exception {
		PackageManager pm = app.getPackageManager();
		// Without GET_META_DATA the metaData bundle is not filled in, and the version check below
		// would fail.
		ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
				info.metaData.getInt("com.google.android.gms.version"));
	}
}

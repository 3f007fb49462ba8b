/*
 * Robolectric tests check that each generated resource id maps back to its own package, type and
 * field, that raw resources equal their source files, that xml resources open with a
 * network-security-config element, that the rest load as drawables, and that the manifest uses the
 * icon, banner and network config.
 */
package com.elretor.KAMIGATAMARU1;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RTest {
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void resolvesEveryId() throws Exception {
		Resources res = app.getResources();
		// Each nested class of R is one resource type; its fields are static ints, so getInt takes
		// null.
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields()) {
				String kind = type.getSimpleName(), name = f.getName();
				int id = f.getInt(null);
				assertEquals(app.getPackageName() + ":" + kind + "/" + name, res.getResourceName(id));
				if (kind.equals("raw"))
					try (InputStream in = res.openRawResource(id)) {
						// Finds the source file by its name plus a dot, whatever the extension,
						// relative to the working directory.
						File[] src = new File("src/main/res/raw").listFiles((d, n) -> n.startsWith(name + "."));
						assertArrayEquals(name, Files.readAllBytes(src[0].toPath()), in.readAllBytes());
					}
				else if (kind.equals("xml")) {
					XmlResourceParser xml = res.getXml(id);
					while (xml.next() != XmlResourceParser.START_TAG);
					assertEquals("network-security-config", xml.getName());
				} else
					assertNotNull(name, res.getDrawable(id, null));
			}
	}

	@Test
	public void manifestNamesIconBannerAndNetworkConfig() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals(R.mipmap.icon, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
	}
}

/*
 * Tests the rule text from getRecerJson: it must parse with the expected id and scene name, and
 * the walk must compile every pattern and collect keys matching exactly the eleven hotel order
 * fields. A repeat call must return the same String instance.
 */
package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ParseEmail05015001Test {

	@Test
	public void getRecerJsonGivesTheHotelOrderRule() {
		String json = ParseEmail05015001.getRecerJson();
		JSONObject rule = new JSONObject(json);
		assertEquals("05015001", rule.getString("id"));
		assertEquals("去哪儿网酒店订单", rule.getString("sceneName"));

		Set<String> keys = new TreeSet<String>();
		walk(rule, keys);
		// Comparing TreeSets ignores order and duplicates, so a key captured in several blocks
		// counts once, but any extra or missing key fails.
		assertEquals(new TreeSet<String>(Arrays.asList("subscriber", "hotelname", "hoteladd", "hotelphonenum",
				"ordernum", "checkindate", "checkoutdate", "roomtype", "roomnum", "moneytype", "money")), keys);

		// The joined text is kept, so a later call hands back the same instance.
		assertSame(json, ParseEmail05015001.getRecerJson());
	}

	/**
	 * Visits every node once: collects the captured keys, compiles every pattern and checks that
	 * each block's lastNode repeats the last entry of its recNodes.
	 */
	private static void walk(Object node, Set<String> keys) {
		if (node instanceof JSONArray) {
			for (Object child : (JSONArray) node)
				walk(child, keys);
		} else if (node instanceof JSONObject) {
			JSONObject object = (JSONObject) node;
			if (object.has("lastNode")) {
				JSONArray recNodes = object.getJSONArray("recNodes");
				// similar compares content, not identity, so lastNode must be a structurally equal
				// copy; an empty recNodes fails here.
				assertTrue(object.getJSONObject("lastNode").similar(recNodes.get(recNodes.length() - 1)));
			}
			for (String name : object.keySet()) {
				Object value = object.get(name);
				if (name.equals("key"))
					keys.add((String) value);
				else if (name.equals("regex") || name.equals("matchText"))
					Pattern.compile((String) value);
				// Every value is walked, including the strings just checked; strings match neither
				// branch, so the descent stops there.
				walk(value, keys);
			}
		}
	}
}

/*
 * Builds, once at class initialization, two shared static tables of 72 face drawable resource ids,
 * face001 through face072. IconList keeps them in numeric order. iconMap keys each id by the
 * bracketed tag text that TextSpannableUtlis.chagneIconText finds in text and looks up here before
 * drawing the icon. Both tables are public and mutable, so code that adds or removes an entry in
 * one has to do the same in the other, or a tag and its list position stop pointing at the same
 * image.
 */
package com.evdazo.f3.ec607713.android.customview.facetext;

import com.evdazo.f3.ec607713.android.R;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds no instance state. All access goes through the two static fields, which the static block
 * fills before any other code can read them.
 */
public class FaceIcon {
	/**
	 * Ordered list in which index n holds the id of face number n + 1; for example, index 0 is
	 * face001 and index 71 is face072. Vector synchronizes each single call but not a sequence of
	 * calls.
	 */
	public static Vector<Integer> IconList = new Vector<Integer>();
	/**
	 * Maps a tag of the form "[faceNNN]" with exactly three digits to its drawable id. Lookups
	 * need the brackets and the leading zeros, so "[face5]" or "face005" find nothing and return
	 * null.
	 */
	public static Hashtable<String, Integer> iconMap ;
	static {
		IconList.clear();
		// Insertion order sets each index. Appending a new face after face072 keeps the existing
		// indexes the same, while inserting one earlier shifts every later index.
		IconList.add(R.mipmap.face001);
		IconList.add(R.mipmap.face002);
		IconList.add(R.mipmap.face003);
		IconList.add(R.mipmap.face004);
		IconList.add(R.mipmap.face005);
		IconList.add(R.mipmap.face006);
		IconList.add(R.mipmap.face007);
		IconList.add(R.mipmap.face008);
		IconList.add(R.mipmap.face009);
		IconList.add(R.mipmap.face010);
		IconList.add(R.mipmap.face011);
		IconList.add(R.mipmap.face012);
		IconList.add(R.mipmap.face013);
		IconList.add(R.mipmap.face014);
		IconList.add(R.mipmap.face015);
		IconList.add(R.mipmap.face016);
		IconList.add(R.mipmap.face017);
		IconList.add(R.mipmap.face018);
		IconList.add(R.mipmap.face019);
		IconList.add(R.mipmap.face020);
		IconList.add(R.mipmap.face021);
		IconList.add(R.mipmap.face022);
		IconList.add(R.mipmap.face023);
		IconList.add(R.mipmap.face024);
		IconList.add(R.mipmap.face025);
		IconList.add(R.mipmap.face026);
		IconList.add(R.mipmap.face027);
		IconList.add(R.mipmap.face028);
		IconList.add(R.mipmap.face029);
		IconList.add(R.mipmap.face030);
		IconList.add(R.mipmap.face031);
		IconList.add(R.mipmap.face032);
		IconList.add(R.mipmap.face033);
		IconList.add(R.mipmap.face034);
		IconList.add(R.mipmap.face035);
		IconList.add(R.mipmap.face036);
		IconList.add(R.mipmap.face037);
		IconList.add(R.mipmap.face038);
		IconList.add(R.mipmap.face039);
		IconList.add(R.mipmap.face040);
		IconList.add(R.mipmap.face041);
		IconList.add(R.mipmap.face042);
		IconList.add(R.mipmap.face043);
		IconList.add(R.mipmap.face044);
		IconList.add(R.mipmap.face045);
		IconList.add(R.mipmap.face046);
		IconList.add(R.mipmap.face047);
		IconList.add(R.mipmap.face048);
		IconList.add(R.mipmap.face049);
		IconList.add(R.mipmap.face050);
		IconList.add(R.mipmap.face051);
		IconList.add(R.mipmap.face052);
		IconList.add(R.mipmap.face053);
		IconList.add(R.mipmap.face054);
		IconList.add(R.mipmap.face055);
		IconList.add(R.mipmap.face056);
		IconList.add(R.mipmap.face057);
		IconList.add(R.mipmap.face058);
		IconList.add(R.mipmap.face059);
		IconList.add(R.mipmap.face060);
		IconList.add(R.mipmap.face061);
		IconList.add(R.mipmap.face062);
		IconList.add(R.mipmap.face063);
		IconList.add(R.mipmap.face064);
		IconList.add(R.mipmap.face065);
		IconList.add(R.mipmap.face066);
		IconList.add(R.mipmap.face067);
		IconList.add(R.mipmap.face068);
		IconList.add(R.mipmap.face069);
		IconList.add(R.mipmap.face070);
		IconList.add(R.mipmap.face071);
		IconList.add(R.mipmap.face072);

		// Created only here, so iconMap is non-null once the class is initialized. Hashtable
		// rejects null keys and values, and every put below uses a literal key and an int resource
		// constant.
		iconMap = new Hashtable<String, Integer>();

		// Each key is the bracketed, zero-padded name of the resource it maps to, so "[face001]"
		// gives the same id as IconList index 0.
		iconMap.put("[face001]", R.mipmap.face001);
		iconMap.put("[face002]", R.mipmap.face002);
		iconMap.put("[face003]", R.mipmap.face003);
		iconMap.put("[face004]", R.mipmap.face004);
		iconMap.put("[face005]", R.mipmap.face005);
		iconMap.put("[face006]", R.mipmap.face006);
		iconMap.put("[face007]", R.mipmap.face007);
		iconMap.put("[face008]", R.mipmap.face008);
		iconMap.put("[face009]", R.mipmap.face009);
		iconMap.put("[face010]", R.mipmap.face010);
		iconMap.put("[face011]", R.mipmap.face011);
		iconMap.put("[face012]", R.mipmap.face012);
		iconMap.put("[face013]", R.mipmap.face013);
		iconMap.put("[face014]", R.mipmap.face014);
		iconMap.put("[face015]", R.mipmap.face015);
		iconMap.put("[face016]", R.mipmap.face016);
		iconMap.put("[face017]", R.mipmap.face017);
		iconMap.put("[face018]", R.mipmap.face018);
		iconMap.put("[face019]", R.mipmap.face019);
		iconMap.put("[face020]", R.mipmap.face020);
		iconMap.put("[face021]", R.mipmap.face021);
		iconMap.put("[face022]", R.mipmap.face022);
		iconMap.put("[face023]", R.mipmap.face023);
		iconMap.put("[face024]", R.mipmap.face024);
		iconMap.put("[face025]", R.mipmap.face025);
		iconMap.put("[face026]", R.mipmap.face026);
		iconMap.put("[face027]", R.mipmap.face027);
		iconMap.put("[face028]", R.mipmap.face028);
		iconMap.put("[face029]", R.mipmap.face029);
		iconMap.put("[face030]", R.mipmap.face030);
		iconMap.put("[face031]", R.mipmap.face031);
		iconMap.put("[face032]", R.mipmap.face032);
		iconMap.put("[face033]", R.mipmap.face033);
		iconMap.put("[face034]", R.mipmap.face034);
		iconMap.put("[face035]", R.mipmap.face035);
		iconMap.put("[face036]", R.mipmap.face036);
		iconMap.put("[face037]", R.mipmap.face037);
		iconMap.put("[face038]", R.mipmap.face038);
		iconMap.put("[face039]", R.mipmap.face039);
		iconMap.put("[face040]", R.mipmap.face040);
		iconMap.put("[face041]", R.mipmap.face041);
		iconMap.put("[face042]", R.mipmap.face042);
		iconMap.put("[face043]", R.mipmap.face043);
		iconMap.put("[face044]", R.mipmap.face044);
		iconMap.put("[face045]", R.mipmap.face045);
		iconMap.put("[face046]", R.mipmap.face046);
		iconMap.put("[face047]", R.mipmap.face047);
		iconMap.put("[face048]", R.mipmap.face048);
		iconMap.put("[face049]", R.mipmap.face049);
		iconMap.put("[face050]", R.mipmap.face050);
		iconMap.put("[face051]", R.mipmap.face051);
		iconMap.put("[face052]", R.mipmap.face052);
		iconMap.put("[face053]", R.mipmap.face053);
		iconMap.put("[face054]", R.mipmap.face054);
		iconMap.put("[face055]", R.mipmap.face055);
		iconMap.put("[face056]", R.mipmap.face056);
		iconMap.put("[face057]", R.mipmap.face057);
		iconMap.put("[face058]", R.mipmap.face058);
		iconMap.put("[face059]", R.mipmap.face059);
		iconMap.put("[face060]", R.mipmap.face060);
		iconMap.put("[face061]", R.mipmap.face061);
		iconMap.put("[face062]", R.mipmap.face062);
		iconMap.put("[face063]", R.mipmap.face063);
		iconMap.put("[face064]", R.mipmap.face064);
		iconMap.put("[face065]", R.mipmap.face065);
		iconMap.put("[face066]", R.mipmap.face066);
		iconMap.put("[face067]", R.mipmap.face067);
		iconMap.put("[face068]", R.mipmap.face068);
		iconMap.put("[face069]", R.mipmap.face069);
		iconMap.put("[face070]", R.mipmap.face070);
		iconMap.put("[face071]", R.mipmap.face071);
		// Last entry, after which both tables hold 72 ids. The regex in chagneIconText accepts any
		// three digits, so tags such as "[face000]" or "[face073]" match but find no icon.
		iconMap.put("[face072]", R.mipmap.face072);

	}
}

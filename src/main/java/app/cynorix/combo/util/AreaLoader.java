/*
 * Builds a tree of divisions from the bundled area.json asset and keeps it in a static cache.
 * readAreaJson reads the asset into a string, and loadDivisions turns each JSON object into a
 * DivisionModel through parseDivision and indexes each one by id. It then links each entry whose
 * parent id is non-zero into its parent's children list. Only level-1 entries are returned; deeper
 * levels are reached through children.
 */
package app.cynorix.combo.util;

import a1617wan.cynorix.combo.bean.DivisionModel;

import android.content.Context;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaLoader {
    /**
     * Set at the start of the first loadDivisions call and never cleared, so every later call
     * returns this same list.
     */
    private static List<DivisionModel> divisions;

    private static DivisionModel parseDivision(JSONObject jsonObject) {
        DivisionModel division = new DivisionModel();
        try {
            division.id = jsonObject.getInt("id");
            division.name = jsonObject.getString("name");
            division.lvl = jsonObject.getInt("lvl");
            // If a key is missing, the fields after it keep whatever DivisionModel gives them, and
            // the partly filled object is still returned.
            division.parentId = jsonObject.getInt("parent");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return division;
    }

    private static String readAreaJson(Context context) {
        try {
            InputStream in = context.getAssets().open("area.json");

            byte buffer[] = new byte[in.available()];

            int byteCount = in.read(buffer);
            in.close();

            return new String(buffer, 0, byteCount);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty JSON array lets loadDivisions finish with no entries when the asset cannot be
        // read.
        return "[]";
    }

    public static List<DivisionModel> loadDivisions(Context context) {
        if (divisions != null) {
            return divisions;
        }

        divisions = new ArrayList<>(4000);
        SparseArray<DivisionModel> oroginalDivs = new SparseArray<>(4000);

        try {
            JSONArray jsonArray = new JSONArray(readAreaJson(context));

            for (int i = 0; i < jsonArray.length(); i++) {
                DivisionModel div = parseDivision(jsonArray.getJSONObject(i));

                if (div.lvl == 1) {
                    divisions.add(div);
                }

                oroginalDivs.put(div.id, div);
            }

            // Linking runs as a second pass after every id is indexed, so a child is found even
            // when it comes before its parent in the file.
            for (int i = 0; i < oroginalDivs.size(); ++i) {
                DivisionModel div = oroginalDivs.valueAt(i);
                if (div.parentId == 0) {
                    continue;
                }

                div.parent = oroginalDivs.get(div.parentId);

                if (div.parent.children == null) {
                    div.parent.children = new ArrayList<>(40);
                }
                div.parent.children.add(div);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return divisions;
    }
}

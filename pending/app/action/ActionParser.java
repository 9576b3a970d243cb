/*
 * Turns the semicolon-separated command list in a JSON object's "name" field into ActionParser
 * records, each with a type code and an argument array. It can also apply one such record to
 * TidStore. parseActions splits the list and compares the start of each entry with
 * ComposeRemember.typeName for every code from EnumValues.values(7). It passes each matched entry
 * to parseCommand and drops entries that match nothing. applyTidAction then reads the args that
 * parseCommand filled in.
 */
package app.action;

import android.text.TextUtils;

import app.compose.ComposeRemember;
import app.enums.EnumValues;
import app.env.SdkEnvironment;
import app.storage.TidStore;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ActionParser {
    /**
     * Code of the prefix the entry matched. The returned list never holds type 1, because entries
     * left at 1 are dropped.
     */
    public final int type;
    /**
     * Text between the first '(' and the last ')', split into arguments. It stays null when the
     * entry has no such pair in that order.
     */
    public String[] args;

    public ActionParser(int i) {
        this.type = i;
    }

    public static ArrayList parseActions(JSONObject json) {
        ArrayList actions = new ArrayList();
        // A null object, a missing or empty "name" field, or entries with no known prefix all give
        // an empty list, never null.
        if (json == null) {
            return actions;
        }
        String optString = json.optString("name", "");
        String[] nameArray = null;
        if (!TextUtils.isEmpty(optString)) {
            nameArray = optString.split(";");
        }
        if (nameArray == null) {
            return actions;
        }
        for (int i = 0; i < nameArray.length; i++) {
            // type 1 means the entry starts with no known action prefix
            int type = 1;

            String line = nameArray[i];
            if (!TextUtils.isEmpty(line)) {
                // The first code whose name prefixes the entry wins, so the order of
                // EnumValues.values(7) decides between overlapping prefixes.
                for (int c : EnumValues.values(7)) {
                    if (line.startsWith(ComposeRemember.typeName(c))) {
                        type = c;
                        break;
                    }
                }
            }

            if (type != 1) {
                ActionParser action = parseCommand(nameArray[i], type);
                actions.add(action);
            }
        }

        return actions;
    }

    private static ActionParser parseCommand(String line, int type) {
        ActionParser action = new ActionParser(type);
        ArrayList args = new ArrayList();
        int leftParenIndex = line.indexOf('(');
        int rightParenIndex = line.lastIndexOf(')');
        String[] argArray = null;
        if (leftParenIndex != -1 && rightParenIndex != -1 && rightParenIndex > leftParenIndex) {
            String argsString = line.substring(leftParenIndex + 1, rightParenIndex);
            // Splits on quote, optional spaces, comma, optional spaces, quote. The -1 limit keeps
            // empty trailing parts. For example, "('tid', 'k','v')" gives "'tid", "k" and "v'",
            // and stripping the quotes gives tid, k and v.
            String[] argParts = argsString.split("' *, *'", -1);
            for (String argPart : argParts) {
                argPart = argPart.trim();
                argPart = argPart.replaceAll("'", "");
                argPart = argPart.replaceAll("\"", "");
                args.add(argPart);
            }

            argArray = (String[]) args.toArray(new String[0]);
        }
        action.args = argArray;
        return action;
    }

    public static void applyTidAction(ActionParser action) {
        String[] args = action.args;
        // Acts only on exactly three arguments of the form ('tid', key, value). An empty key or
        // value skips the save.
        if (args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidStore store = TidStore.getInstance(SdkEnvironment.getInstance().context);
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                store.save(args[1], args[2]);
            }
        }
    }
}

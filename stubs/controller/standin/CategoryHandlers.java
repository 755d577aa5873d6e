/*
 * Each handler finds its card from the request, changes the cards list in the shared State and
 * replies. Cards keep only references to objects, so FETCH_DEVICES_FROM_CATEGORY looks up each
 * element in the devices, scenes or logic lists at request time and quietly skips any that is
 * gone, and forget removes references when an object is deleted. After a removal or reorder,
 * renumber sets each card's order to its position in the list.
 */
package standin;

import java.util.Iterator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: house categories (cards) and the objects put on them. A card keeps
 * its objects as "elements" [{type (1 device, 2 scene, 3 logic), id, channel}].
 */
final class CategoryHandlers {
    private CategoryHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.FETCH_CATEGORIES, x -> x.ok(x.st.cardsJson()));
        s.on(Command.CREATE_CATEGORY, x -> {
            x.st.addCard(x.s("alias", ""));
            x.ok(x.st.cardsJson());
        });
        s.on(Command.RENAME_CATEGORY, x -> set(x, "alias", x.get("alias")));
        s.on(Command.CHANGE_CATEGORY_ICON, x -> set(x, "icon", x.get("icon_id")));
        s.on(Command.SET_AS_BOOKMARK_CATEGORY, x -> set(x, "bookmark", x.get("add")));
        s.on(Command.SET_AS_MAIN_CATEGORY, x -> {
            if (x.b("home", true)) {
                for (JsonObject c : x.st.cards) {
                    c.addProperty("home", false);
                }
            }
            set(x, "home", x.get("home"));
        });
        s.on(Command.REMOVE_CATEGORY, x -> {
            JsonObject c = x.in(x.st.cards);
            if (c != null) {
                x.st.cards.remove(c);
                renumber(x.st);
                x.ok();
            }
        });
        s.on(Command.REORDER_CATEGORIES, x -> {
            DeviceHandlers.reorder(x.st.cards, x.arr("order"));
            renumber(x.st);
            x.ok();
        });
        s.on(Command.FETCH_DEVICES_FROM_CATEGORY, x -> {
            JsonObject c = x.in(x.st.cards);
            if (c == null) {
                return;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("elements")) {
                JsonObject el = e.getAsJsonObject();
                int id = el.get("id").getAsInt();
                int type = el.get("type").getAsInt();
                JsonObject o = type == 1 ? x.st.device(id) : State.find(type == 2 ? x.st.scenes : x.st.logicals, id);
                if (o != null) {
                    list.add(type == 1 ? State.withChannel(o, channel(el)) : o.deepCopy());
                }
            }
            x.reply("success", list, State.obj("page", 0, "id_category", State.id(c), "commandId", State.id(c)));
        });
        s.on(Command.ADD_TO_CATEGORY, x -> {
            JsonObject c = card(x);
            if (c != null) {
                // A device can sit on a card once per channel; adding the same one again still
                // replies ok but adds nothing.
                if (find(c, x.i("type"), x.i("id"), x.opt("channel")) == null) {
                    c.getAsJsonArray("elements").add(State.obj("type", x.i("type"), "id", x.i("id"), "channel", x.opt("channel")));
                }
                x.ok();
            }
        });
        s.on(Command.REMOVE_FROM_CATEGORY, x -> {
            JsonObject c = card(x);
            if (c != null) {
                c.getAsJsonArray("elements").remove(find(c, x.i("type"), x.i("id"), x.opt("channel")));
                x.ok();
            }
        });
        s.on(Command.REORDER_CATEGORY_DEVICES, x -> {
            JsonObject c = card(x);
            if (c == null) {
                return;
            }
            JsonArray old = c.getAsJsonArray("elements");
            JsonArray sorted = new JsonArray();
            for (JsonElement e : x.arr("order")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject el = find(c, o.get("type").getAsInt(), o.get("id").getAsInt(), channel(o));
                if (el != null && !sorted.contains(el)) {
                    sorted.add(el);
                }
            }
            for (JsonElement e : old) {
                if (!sorted.contains(e)) {
                    sorted.add(e);
                }
            }
            c.add("elements", sorted);
            x.ok();
        });
    }

    /** Drops an object from every card (it was deleted). */
    static void forget(State st, int type, int id) {
        for (JsonObject c : st.cards) {
            for (Iterator<JsonElement> it = c.getAsJsonArray("elements").iterator(); it.hasNext(); ) {
                JsonObject el = it.next().getAsJsonObject();
                if (el.get("type").getAsInt() == type && el.get("id").getAsInt() == id) {
                    it.remove();
                }
            }
        }
    }

    private static JsonObject card(Exchange x) {
        JsonObject c = State.find(x.st.cards, x.i("card_id"));
        if (c == null) {
            x.fail(Codes.NO_SUCH_DATA, "No such category");
        }
        return c;
    }

    private static Integer channel(JsonObject el) {
        return el.has("channel") && !el.get("channel").isJsonNull() ? el.get("channel").getAsInt() : null;
    }

    /** The card's element; the channel counts for devices only. */
    private static JsonObject find(JsonObject card, int type, int id, Integer channel) {
        for (JsonElement e : card.getAsJsonArray("elements")) {
            JsonObject el = e.getAsJsonObject();
            if (el.get("type").getAsInt() == type && el.get("id").getAsInt() == id
                    && (type != 1 || channel == null || channel.equals(channel(el)))) {
                return el;
            }
        }
        return null;
    }

    private static void set(Exchange x, String key, JsonElement value) {
        JsonObject c = x.in(x.st.cards);
        if (c != null) {
            c.add(key, value);
            x.ok(State.cardJson(c));
        }
    }

    private static void renumber(State st) {
        for (int n = 0; n < st.cards.size(); n++) {
            st.cards.get(n).addProperty("order", n);
        }
    }
}

// Stand-in for the shop backend: catalogue answers (home page, categories, products, search, reviews, stores) computed from data.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.json;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.put;

abstract class Catalog {

    final JsonObject mData;
    final JsonObject mSettings;
    /** Handlers by "c/action". */
    final Map<String, Function<Req, JsonObject>> mRoutes = new HashMap<>();
    final Map<String, JsonObject> mProducts = new LinkedHashMap<>();
    final Map<String, JsonObject> mCategories = new LinkedHashMap<>();
    final Map<String, String> mParent = new HashMap<>();
    /** Product id to its combinations (id_product_attribute to attribute values). */
    final Map<String, Map<String, List<String>>> mCombos = new HashMap<>();
    /** Stock by "id_product:id_product_attribute" (attribute "0" for simple products). */
    final Map<String, Integer> mStock = new HashMap<>();
    /** Attribute name to its id and to its known values (lower case). */
    final Map<String, String> mAttrIds = new LinkedHashMap<>();
    final Map<String, Set<String>> mAttrValues = new HashMap<>();
    final List<JsonObject> mReviews = new ArrayList<>();

    Catalog(JsonObject data) {
        mData = data;
        mSettings = data.getAsJsonObject("settings");
        indexCategories(data.getAsJsonArray("categories"), "0");
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String id = str(p, "id");
            mProducts.put(id, p);
            List<List<String>> rows = new ArrayList<>();
            rows.add(new ArrayList<String>());
            for (Map.Entry<String, JsonElement> a : attrs(p).entrySet()) {
                mAttrIds.putIfAbsent(a.getKey(), String.valueOf(mAttrIds.size() + 1));
                List<List<String>> next = new ArrayList<>();
                for (List<String> row : rows) {
                    for (JsonElement v : a.getValue().getAsJsonArray()) {
                        List<String> n = new ArrayList<>(row);
                        n.add(v.getAsString());
                        next.add(n);
                        mAttrValues.computeIfAbsent(a.getKey(), k -> new HashSet<>()).add(v.getAsString().toLowerCase());
                    }
                }
                rows = next;
            }
            Map<String, List<String>> combos = new LinkedHashMap<>();
            int stock = p.get("stock").getAsInt();
            if (attrs(p).entrySet().isEmpty()) {
                mStock.put(id + ":0", stock);
            } else {
                for (int i = 0; i < rows.size(); i++) {
                    String aid = String.valueOf(Integer.parseInt(id) * 100 + i + 1);
                    combos.put(aid, rows.get(i));
                    mStock.put(id + ":" + aid, stock);
                }
            }
            mCombos.put(id, combos);
        }
        for (JsonElement e : data.getAsJsonArray("reviews")) {
            mReviews.add(e.getAsJsonObject());
        }
        route("home", "homepage", this::homePage);
        route("home", "version", r -> ok("result", put(versions(), "cart_count", String.valueOf(cartCount(r.param("cart_id"), false)))));
        route("categories", "subcategory", this::subCategories);
        route("categories", "productlist", r -> listing(r, inCategory(r.param("id_category"))));
        route("categories", "homeproducts", this::homeProducts);
        route("categories", "productdetail", this::productDetail);
        route("categories", "relatedproducts", this::related);
        route("categories", "ratingcriteria", this::ratingCriteria);
        route("categories", "writereview", this::writeReview);
        route("categories", "cms", this::cms);
        route("sort", "sort", r -> listing(r, inCategory(r.param("id_category"))));
        route("sort", "productfilter", r -> listing(r, inCategory(r.param("id_category"))));
        route("sort", "search", r -> listing(r, search(r)));
        route("sort", "filterattributes", this::filterAttributes);
        route("sort", "filtercategory", this::filterCategories);
        route("sort", "predictivesearch", this::predictive);
        route("login", "storelocator", r -> ok("result", mData.get("stores")));
    }

    /** Whether the customer has the product in the wishlist. */
    abstract boolean wished(String customerId, String productId);

    /** Item count of a cart, given by its id or (byCustomer) by its customer's id. */
    abstract int cartCount(String id, boolean byCustomer);

    final void route(String controller, String action, Function<Req, JsonObject> handler) {
        mRoutes.put(controller + "/" + action, handler);
    }

    // ---- small readers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? 0 : e.getAsDouble();
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A text in the request's language: {"en":..,"fr":..} objects or plain strings. */
    static String tr(JsonElement e, Req r) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (!e.isJsonObject()) {
            return e.getAsString();
        }
        JsonObject o = e.getAsJsonObject();
        JsonElement v = o.has(r.iso) ? o.get(r.iso) : o.get("en");
        return v != null ? v.getAsString() : o.entrySet().iterator().next().getValue().getAsString();
    }

    /** A server message (data "messages") or app text (data "texts") in the request's language. */
    String msg(String key, Req r) {
        JsonObject m = mData.getAsJsonObject("messages");
        return tr(m.has(key) ? m.get(key) : mData.getAsJsonObject("texts").get(key), r);
    }

    /** An amount of the first currency shown in the requested one. */
    static String money(double v, Req r) {
        return String.format(Locale.US, "%.2f", v * r.rate);
    }

    String taxFlag() {
        return str(mSettings, "tax_display");
    }

    String taxRate() {
        return String.valueOf(num(mSettings, "tax_rate"));
    }

    // ---- categories ----

    private void indexCategories(JsonArray list, String parent) {
        for (JsonObject c : list(list)) {
            mCategories.put(str(c, "id"), c);
            mParent.put(str(c, "id"), parent);
            if (c.has("children")) {
                indexCategories(c.getAsJsonArray("children"), str(c, "id"));
            }
        }
    }

    boolean within(String category, String ancestor) {
        for (String c = category; c != null && !c.equals("0"); c = mParent.get(c)) {
            if (c.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> inCategory(String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : mProducts.values()) {
            if (id.isEmpty() || id.equals("0") || within(str(p, "cat"), id)) {
                l.add(p);
            }
        }
        return l;
    }

    JsonObject category(JsonObject c, Req r, boolean withChildren) {
        List<JsonObject> kids = list(c.getAsJsonArray("children"));
        JsonObject o = json("id_category", str(c, "id"), "name", tr(c.get("name"), r),
                "product_count", inCategory(str(c, "id")).size(), "category_count", kids.size());
        if (withChildren) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : kids) {
                l.add(category(k, r, false));
            }
            o.add("categories", ShopServer.toJson(l));
        }
        return o;
    }

    private JsonObject subCategories(Req r) {
        JsonObject c = mCategories.get(r.param("id_category"));
        if (c == null) {
            return fail(msg("categoryNotFound", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : list(c.getAsJsonArray("children"))) {
            l.add(category(k, r, true));
        }
        return ok("result", l);
    }

    // ---- products ----

    static JsonObject attrs(JsonObject p) {
        return p.has("attributes") ? p.getAsJsonObject("attributes") : new JsonObject();
    }

    static boolean reduced(JsonObject p) {
        return p.has("special");
    }

    /** The price charged: the special price when there is one. */
    static double unit(JsonObject p) {
        return num(p, reduced(p) ? "special" : "price");
    }

    /** Stock of a combination, -1 when the product has no such combination. */
    int stock(String pid, String aid) {
        Integer s = mStock.get(pid + ":" + (aid.isEmpty() ? "0" : aid));
        return s == null ? -1 : s;
    }

    int totalStock(String pid) {
        if (mCombos.get(pid).isEmpty()) {
            return stock(pid, "0");
        }
        int sum = 0;
        for (String aid : mCombos.get(pid).keySet()) {
            sum += stock(pid, aid);
        }
        return sum;
    }

    /** The combination id to use for a product: "0" for simple ones, the default (first) for "0", null for another's. */
    String combination(JsonObject p, String aid) {
        Map<String, List<String>> combos = mCombos.get(str(p, "id"));
        return combos.isEmpty() ? "0" : combos.containsKey(aid) ? aid : aid.equals("0") ? combos.keySet().iterator().next() : null;
    }

    String name(JsonObject p, String aid, Req r) {
        List<String> values = mCombos.get(str(p, "id")).get(aid);
        return tr(p.get("name"), r) + (values == null ? "" : " - " + String.join(", ", values));
    }

    static String image(JsonObject p, int n, Req r) {
        return r.base + "/img/p" + str(p, "id") + "-" + n + ".png";
    }

    static JsonObject ribbon(boolean on, Req r) {
        return json("ribbon_image", on ? r.base + "/img/ribbon-sale.png" : "", "left_top", on ? "1" : "0", "left_bottom", "0",
                "right_top", "0", "right_bottom", "0", "height", on ? 40 : 0, "width", on ? 40 : 0);
    }

    static List<JsonObject> ribbons(JsonObject p, Req r) {
        List<JsonObject> l = new ArrayList<>();
        if (reduced(p)) {
            l.add(ribbon(true, r));
        }
        return l;
    }

    static List<JsonObject> keyValues(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> a : attrs(p).entrySet()) {
            l.add(json("attribute_name", a.getKey(), "attribute_value", a.getValue()));
        }
        return l;
    }

    List<JsonObject> customAttributes(JsonObject p, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<String>> c : mCombos.get(str(p, "id")).entrySet()) {
            l.add(json("attribute_combination", c.getValue(), "id_product_attribute", c.getKey(),
                    "price", money(num(p, "price"), r), "specialprice", money(unit(p), r)));
        }
        return l;
    }

    /** "price" is the regular price, "specialprice" the reduced one or "not_set". */
    JsonObject prices(JsonObject p, Req r) {
        return json("price", money(num(p, "price"), r), "specialprice", reduced(p) ? money(unit(p), r) : "not_set");
    }

    /** A CategoryProduct of the product lists, search and related products. */
    JsonObject listItem(JsonObject p, Req r) {
        String id = str(p, "id");
        boolean config = !mCombos.get(id).isEmpty();
        return put(prices(p, r), "id_product", id, "product_name", tr(p.get("name"), r), "image_url", image(p, 1, r),
                "stock", String.valueOf(totalStock(id)), "description_short", tr(p.get("short"), r),
                "is_config", config, "is_combination", config, "wishlist", wished(r.param("id_customer"), id),
                "ribbon_enabled", reduced(p), "ribbon", ribbons(p, r), "key_values", keyValues(p),
                "custom_attributes", customAttributes(p, r));
    }

    /**
     * Filters (param value), sorts (sortby/sorttype) and pages (current_page_number from 1, page_limit) a product list.
     * Its rows strike specialprice: "price" is the price charged, "specialprice" the regular one or "not_set".
     */
    JsonObject listing(Req r, List<JsonObject> products) {
        List<JsonObject> l = new ArrayList<>(products);
        Map<String, Set<String>> wanted = new HashMap<>();
        for (String token : r.param("value").toLowerCase().split("[^\\p{L}\\p{N} ._-]+")) {
            for (Map.Entry<String, Set<String>> a : mAttrValues.entrySet()) {
                if (a.getValue().contains(token.trim())) {
                    wanted.computeIfAbsent(a.getKey(), k -> new HashSet<>()).add(token.trim());
                }
            }
        }
        l.removeIf(p -> {
            for (Map.Entry<String, Set<String>> w : wanted.entrySet()) {
                boolean any = false;
                JsonArray values = attrs(p).getAsJsonArray(w.getKey());
                for (JsonElement v : values == null ? new JsonArray() : values) {
                    any |= w.getValue().contains(v.getAsString().toLowerCase());
                }
                if (!any) {
                    return true;
                }
            }
            return false;
        });
        String sort = (r.param("sortby") + " " + r.param("sorttype")).toLowerCase();
        Comparator<JsonObject> order = null;
        if (sort.contains("price")) {
            order = Comparator.comparingDouble(Catalog::unit);
        } else if (sort.contains("name")) {
            order = Comparator.comparing(p -> tr(p.get("name"), r).toLowerCase());
        } else if (sort.contains("date") || sort.contains("new")) {
            order = Comparator.comparing(p -> str(p, "date"));
        }
        if (order != null) {
            l.sort(sort.contains("desc") || sort.contains("high") ? order.reversed() : order);
        }
        int limit = Math.max(1, r.intParam("page_limit", 10));
        int from = (Math.max(1, r.intParam("current_page_number", 1)) - 1) * limit;
        if (from >= l.size()) {
            return fail(msg("noProducts", r));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : l.subList(from, Math.min(l.size(), from + limit))) {
            items.add(put(listItem(p, r), "price", money(unit(p), r), "specialprice", reduced(p) ? money(num(p, "price"), r) : "not_set"));
        }
        return ok("errormsg", "", "result", json("product_count", l.size(), "category_products", items));
    }

    private JsonObject homeProducts(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : mProducts.values()) {
            if (flag(p, "featured")) {
                String id = str(p, "id");
                items.add(merge(put(prices(p, r), "id_product", id, "product_name", tr(p.get("name"), r),
                        "image_url", image(p, 1, r), "description_short", tr(p.get("short"), r),
                        "wishlist", wished(r.param("id_customer"), id), "stock", String.valueOf(totalStock(id)),
                        "quantity", totalStock(id), "category", tr(mCategories.get(str(p, "cat")).get("name"), r),
                        "id_image", id + "1", "is_tax_dispay", taxFlag(), "tax_dispay", taxRate()), ribbon(reduced(p), r)));
            }
        }
        return ok("product_count", items.size(), "result", items);
    }

    private JsonObject productDetail(Req r) {
        JsonObject p = mProducts.get(r.param("id_product"));
        if (p == null) {
            return fail(msg("productNotFound", r));
        }
        String id = str(p, "id");
        List<String> images = new ArrayList<>();
        for (int n = 1; n <= num(p, "images"); n++) {
            images.add(image(p, n, r));
        }
        List<JsonObject> features = new ArrayList<>();
        for (Map.Entry<String, JsonElement> f : p.getAsJsonObject("features").entrySet()) {
            features.add(json("name", f.getKey(), "value", f.getValue()));
        }
        List<JsonObject> reviews = new ArrayList<>();
        double sum = 0;
        for (JsonObject v : mReviews) {
            if (str(v, "id_product").equals(id)) {
                sum += stars(v);
                reviews.add(json("customer_name", str(v, "customer_name"), "title", str(v, "title"), "detail", str(v, "content"),
                        "ratings", String.valueOf(Math.round(stars(v))), "created_at", str(v, "date")));
            }
        }
        JsonObject info = put(prices(p, r), "name", tr(p.get("name"), r), "category", tr(mCategories.get(str(p, "cat")).get("name"), r),
                "description", tr(p.get("desc"), r), "description_short", tr(p.get("short"), r),
                "stock", String.valueOf(totalStock(id)), "quantity", totalStock(id),
                "is_tax_dispay", taxFlag(), "tax_dispay", taxRate(), "ribbon_enabled", reduced(p), "ribbon", ribbons(p, r));
        return ok("result", json("productinfo", info, "features", features, "keyvalues", keyValues(p),
                "custom_attributes", customAttributes(p, r), "image", images,
                "average_rating", reviews.isEmpty() ? 0.0 : round2(sum / reviews.size()), "review_count", reviews.size(),
                "product_reviews", reviews, "wishlist", wished(r.param("id_customer"), id),
                "guest_comment", flag(mSettings, "guest_comment"), "ribbon", ribbon(reduced(p), r)));
    }

    /** Average of a review's criteria stars. */
    static double stars(JsonObject review) {
        double sum = 0;
        Set<Map.Entry<String, JsonElement>> all = review.getAsJsonObject("ratings").entrySet();
        for (Map.Entry<String, JsonElement> e : all) {
            sum += e.getValue().getAsDouble();
        }
        return all.isEmpty() ? 0 : sum / all.size();
    }

    private JsonObject related(Req r) {
        JsonObject p = mProducts.get(r.param("id_product"));
        if (p == null) {
            return fail(msg("productNotFound", r));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : inCategory(mParent.get(str(p, "cat")).equals("0") ? str(p, "cat") : mParent.get(str(p, "cat")))) {
            if (q != p) {
                items.add(listItem(q, r));
            }
        }
        return ok("result", json("product_count", items.size(), "category_products", items));
    }

    private JsonObject ratingCriteria(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list(mData.getAsJsonArray("rating_criteria"))) {
            l.add(json("id", str(c, "id"), "lable", tr(c.get("name"), r)));
        }
        return ok("result", l);
    }

    /** Takes title, content and ratings ({"criterion id":stars 1-5}, read leniently). */
    private JsonObject writeReview(Req r) {
        JsonObject p = mProducts.get(r.param("id_product"));
        String customer = r.param("id_customer");
        if (p == null) {
            return fail(msg("productNotFound", r));
        }
        if ((customer.isEmpty() || customer.equals("0")) && !flag(mSettings, "guest_comment")) {
            return fail(msg("needLoginText", r));
        }
        JsonObject ratings = new JsonObject();
        Matcher m = Pattern.compile("\"?(\\w+)\"?\\s*:\\s*\"?(\\d+)").matcher(r.param("ratings"));
        while (m.find()) {
            int stars = Integer.parseInt(m.group(2));
            if (find(mData.getAsJsonArray("rating_criteria"), "id", m.group(1)) != null && stars >= 1 && stars <= 5) {
                ratings.addProperty(m.group(1), stars);
            }
        }
        if (r.param("title").isEmpty() || r.param("content").isEmpty() || ratings.entrySet().isEmpty()) {
            return fail(msg("missingFields", r));
        }
        mReviews.add(json("id_product", str(p, "id"), "id_customer", customer.isEmpty() ? "0" : customer,
                "customer_name", r.param("customer_name"), "title", r.param("title"), "content", r.param("content"),
                "ratings", ratings, "date", now()));
        return ok("result", msg("reviewSaved", r));
    }

    // ---- search ----

    /** Whether the product's name, in any language, contains the (lower case) text. */
    boolean matches(JsonObject p, String text) {
        for (Map.Entry<String, JsonElement> t : p.getAsJsonObject("name").entrySet()) {
            if (t.getValue().getAsString().toLowerCase().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> search(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : inCategory(r.param("id_category"))) {
            if (matches(p, r.param("search_text").toLowerCase())) {
                l.add(p);
            }
        }
        return l;
    }

    private JsonObject filterCategories(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject p : mProducts.values()) {
            if (matches(p, r.param("search_text").toLowerCase())) {
                ids.add(str(p, "cat"));
            }
        }
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            l.add(json("id_category", id, "name", tr(mCategories.get(id).get("name"), r)));
        }
        return l.isEmpty() ? fail(msg("noProducts", r)) : ok("result", l);
    }

    /** The attributes of a category's products; option values are the attribute values themselves. */
    private JsonObject filterAttributes(Req r) {
        Map<String, Set<String>> found = new LinkedHashMap<>();
        for (String name : mAttrIds.keySet()) {
            for (JsonObject p : inCategory(r.param("id_category"))) {
                for (JsonElement v : attrs(p).has(name) ? attrs(p).getAsJsonArray(name) : new JsonArray()) {
                    found.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(v.getAsString());
                }
            }
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Set<String>> a : found.entrySet()) {
            List<JsonObject> options = new ArrayList<>();
            for (String v : a.getValue()) {
                options.add(json("label", v, "value", v));
            }
            l.add(json("attribute_id", mAttrIds.get(a.getKey()), "name", a.getKey(), "status", "1", "options", options));
        }
        return ok("result", l);
    }

    private JsonObject predictive(Req r) {
        List<JsonObject> l = new ArrayList<>();
        String key = r.param("key").toLowerCase();
        for (JsonObject p : mProducts.values()) {
            if (!key.isEmpty() && l.size() < 10 && matches(p, key)) {
                l.add(json("category_id", str(p, "cat"), "id_product", Integer.parseInt(str(p, "id")), "name", tr(p.get("name"), r)));
            }
        }
        return l.isEmpty() ? fail(msg("noProducts", r)) : ok("result", l);
    }

    // ---- home page and CMS ----

    JsonObject versions() {
        return json("catalog_version", str(mSettings, "catalog_version"), "homepage_version", str(mSettings, "homepage_version"),
                "product_setting_version", str(mSettings, "product_setting_version"));
    }

    private JsonObject homePage(Req r) {
        JsonObject res = new JsonObject();
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject c : list(mData.getAsJsonArray("categories"))) {
            categories.add(category(c, r, true));
        }
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : list(mData.getAsJsonArray("banners"))) {
            JsonObject link = link(str(b, "link"), r);
            banners.add(json("banner_id", str(b, "id"), "imageUrl", r.base + str(b, "image"), "is_type", link.get("has_link"),
                    "type", link.get("has_link").getAsBoolean() ? link.get("link_type") : "search", "searchword", link.get("keyword")));
        }
        List<JsonObject> cms = new ArrayList<>();
        for (JsonObject c : list(mData.getAsJsonArray("cms"))) {
            cms.add(json("title", tr(c.get("title"), r), "page_identifier", str(c, "id")));
        }
        List<JsonObject> texts = new ArrayList<>();
        for (Map.Entry<String, JsonElement> t : mData.getAsJsonObject("texts").entrySet()) {
            texts.add(json("code", t.getKey(), "value", titles(t.getValue())));
        }
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject s : list(mData.getAsJsonArray("home_page_list"))) {
            slots.add(slot(s, slots.size() + 1, r));
        }
        put(res, "categories", categories, "banner", banners, "cms_list", cms, "languages", mData.get("languages"),
                "currency", mData.get("currencies"));
        for (Map.Entry<String, JsonElement> e : mSettings.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                res.add(e.getKey(), e.getValue());
            }
        }
        return ok("result", put(res, "logo", r.base + str(mSettings, "logo"), "currency_symbol", r.sign,
                "cart_count", String.valueOf(cartCount(r.param("id_customer"), true)), "translation_result", texts, "home_page_list", slots));
    }

    /** [{"code":iso,"value":text}] for each language of a text. */
    private List<JsonObject> titles(JsonElement text) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject lang : text == null ? new ArrayList<JsonObject>() : list(mData.getAsJsonArray("languages"))) {
            Req in = new Req(null, "");
            in.iso = str(lang, "iso_code");
            l.add(json("code", in.iso, "value", tr(text, in)));
        }
        return l;
    }

    /** A HomePageList entry from the short form in data.json (slot, title, images, style keys). */
    private JsonObject slot(JsonObject s, int position, Req r) {
        int number = s.get("slot").getAsInt();
        JsonObject b = s.has("border") ? s.getAsJsonObject("border") : new JsonObject();
        List<JsonObject> images = new ArrayList<>();
        for (JsonObject i : list(s.getAsJsonArray("images"))) {
            String url = r.base + "/img/" + str(i, "img") + ".png";
            images.add(json("big_image_url", url, "medium_image_url", url,
                    "title", json("title", titles(i.get("title")), "background-color", "", "textsize", "14px", "textcolor", "#212121",
                            "texttype", "roboto", "textalign", "center", "is_bold", false, "is_italic", false, "is_underline", false),
                    "link", link(str(i, "link"), r)));
        }
        return json("id", position, "slotposition", position, "slotnumber", number,
                "slottype", number == 16 ? "title" : number == 17 ? "line" : number == 18 ? "space" : number == 19 ? "text" : "image",
                "background-color", str(s, "background-color"), "height", str(s, "height"), "textsize", str(s, "textsize"),
                "textcolor", str(s, "textcolor"), "texttype", s.has("title") ? "roboto" : "", "textalign", str(s, "textalign"),
                "is_bold", flag(s, "is_bold"), "is_italic", flag(s, "is_italic"), "is_underline", flag(s, "is_underline"),
                "border", json("color", str(b, "color"), "width", str(b, "width"), "type", str(b, "type"), "style_type", str(b, "style_type")),
                "title", titles(s.get("title")), "imagelist", images);
    }

    /** A slot or banner link from "product:ID", "category:ID" or "search:WORD". */
    private JsonObject link(String spec, Req r) {
        String[] kv = spec.split(":", 2);
        JsonObject p = kv[0].equals("product") ? mProducts.get(kv[1]) : null;
        JsonObject c = kv[0].equals("category") ? mCategories.get(kv[1]) : null;
        return json("has_link", p != null || c != null, "link_type", p != null ? "product" : c != null ? "category" : "",
                "keyword", kv[0].equals("search") ? kv[1] : "",
                "product", json("id_product", p == null ? 0 : Integer.parseInt(kv[1]), "name", p == null ? "" : tr(p.get("name"), r)),
                "category", c == null ? json("id_category", "", "name", "", "category_count", 0, "product_count", 0) : category(c, r, false));
    }

    private JsonObject cms(Req r) {
        JsonObject page = find(mData.getAsJsonArray("cms"), "id", r.param("page_identifier"));
        return page == null ? fail(msg("pageNotFound", r)) : ok("result", tr(page.get("content"), r));
    }
}

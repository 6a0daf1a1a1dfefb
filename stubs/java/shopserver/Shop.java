// Stand-in for the shop backend: customers, addresses, wishlists, carts, checkout, orders and notifications kept in memory.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.json;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.put;

final class Shop extends Catalog {

    private static final class Line {
        final String pid;
        final String aid;
        int qty;

        Line(String productId, String attributeId) {
            pid = productId;
            aid = attributeId;
        }
    }

    private static final class Cart {
        final String id;
        final List<Line> lines = new ArrayList<>();
        String customer = "0";
        String coupon = "";
        String carrier = "";
        String shipId = "";
        String billId = "";
        /** Guest checkout addresses as sent by the app. */
        JsonObject ship;
        JsonObject bill;

        Cart(String cartId) {
            id = cartId;
        }
    }

    private final Map<String, JsonObject> mCustomers = new LinkedHashMap<>();
    private final Map<String, Cart> mCarts = new HashMap<>();
    private final List<JsonObject> mOrders = new ArrayList<>();
    private final Map<String, byte[]> mImages = new HashMap<>();
    private int mNextId = 100;

    Shop(JsonObject data) {
        super(data);
        for (JsonObject c : list(data.getAsJsonArray("customers"))) {
            put(c, "profile_image", "", "wishlist", new JsonArray(), "notifications", new JsonArray());
            mCustomers.put(str(c, "id"), c);
        }
        route("login", "login", this::login);
        route("login", "register", this::register);
        route("login", "contactus", this::contactUs);
        route("checkout", "forgotpassword", this::forgotPassword);
        route("checkout", "updateprofile", this::updateProfile);
        route("checkout", "updatepassword", this::updatePassword);
        route("checkout", "checkoutaddress", r -> checkoutAddress(r, false));
        route("checkout", "changeaddress", r -> checkoutAddress(r, true));
        route("categories", "myreviews", this::myReviews);
        route("cart", "addtocart", this::addToCart);
        route("cart", "mywishlist", this::myWishlist);
        route("cart", "deletemywishlist", this::myWishlistDelete);
        route("cart", "payment", this::payment);
        route("cart", "shippingprice", this::shippingPrice);
        route("cartinfo", "cartinfo", this::cartInfo);
        route("cartinfo", "deletecart", r -> changeLine(r, true));
        route("cartinfo", "cartquantity", r -> changeLine(r, false));
        route("cartinfo", "applycoupon", r -> coupon(r, true));
        route("cartinfo", "removecoupon", r -> coupon(r, false));
        route("cartinfo", "addwishlist", r -> wishlist(r, true));
        route("cartinfo", "deletewishlist", r -> wishlist(r, false));
        route("confirm", "confirm", this::confirm);
        route("confirm", "placeorder", this::placeOrder);
        route("confirm", "myorders", this::myOrders);
        route("confirm", "orderdetails", this::orderDetails);
        route("confirm", "notifications", this::notifications);
        route("confirm", "pushenable", this::pushEnable);
        route("address", "getaddress", this::getAddresses);
        route("address", "addaddress", r -> saveAddress(r, false));
        route("address", "editaddress", r -> saveAddress(r, true));
        route("address", "deleteaddress", this::deleteAddress);
        route("address", "setdefaultaddress", this::setDefaultAddress);
        route("address", "getcountry", this::countries);
        route("address", "getstate", this::states);
    }

    /** Sets the request's language (id_lang) and currency (id_currency), then runs the handler of c + action. */
    synchronized JsonObject answer(Req r) {
        JsonObject lang = find(mData.getAsJsonArray("languages"), "id_lang", r.param("id_lang"));
        JsonObject cur = find(mData.getAsJsonArray("currencies"), "id_currency", r.param("id_currency"));
        lang = lang != null ? lang : mData.getAsJsonArray("languages").get(0).getAsJsonObject();
        cur = cur != null ? cur : mData.getAsJsonArray("currencies").get(0).getAsJsonObject();
        r.iso = str(lang, "iso_code");
        r.sign = str(cur, "sign");
        r.rate = num(cur, "rate");
        Function<Req, JsonObject> handler = mRoutes.get(r.param("c") + "/" + r.param("action"));
        return handler == null ? fail(msg("unknownAction", r)) : handler.apply(r);
    }

    synchronized byte[] image(String name) {
        return mImages.get(name);
    }

    private String next() {
        return String.valueOf(++mNextId);
    }

    private JsonObject customer(String id) {
        return mCustomers.get(id);
    }

    private JsonObject byEmail(String email) {
        for (JsonObject c : mCustomers.values()) {
            if (str(c, "email").equalsIgnoreCase(email)) {
                return c;
            }
        }
        return null;
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    // ---- account ----

    private static JsonObject details(JsonObject c) {
        return json("id", str(c, "id"), "email", str(c, "email"), "first_name", str(c, "firstname"), "last_name", str(c, "lastname"),
                "mobile_number", str(c, "mobile_number"), "profile_image", str(c, "profile_image"), "push_enable", flag(c, "push_enable"));
    }

    private static String session(JsonObject c, boolean renew) {
        if (renew || str(c, "sessionid").isEmpty()) {
            c.addProperty("sessionid", UUID.randomUUID().toString().replace("-", ""));
        }
        return str(c, "sessionid");
    }

    private JsonObject login(Req r) {
        JsonObject c = byEmail(r.param("email"));
        if (c == null || !str(c, "password").equals(r.param("password"))) {
            return fail(msg("loginFailed", r));
        }
        return signedIn(c, r);
    }

    /** Login answer; a non-empty guest cart (param cart_id) becomes the customer's cart. */
    private JsonObject signedIn(JsonObject c, Req r) {
        Cart guest = open(r.param("cart_id"));
        if (guest != null && !guest.lines.isEmpty() && (guest.customer.equals("0") || guest.customer.equals(str(c, "id")))) {
            guest.customer = str(c, "id");
            c.addProperty("cart", guest.id);
        }
        Cart cart = open(str(c, "cart"));
        return ok("sessionid", session(c, true), "cart_id", cart == null ? "0" : cart.id, "cartcount", String.valueOf(count(cart)),
                "customerdetails", details(c));
    }

    private JsonObject register(Req r) {
        String first = r.param("customer_firstname"), last = r.param("customer_lastname"), email = r.param("email"), pass = r.param("passwd");
        String error = first.isEmpty() || last.isEmpty() || email.isEmpty() || pass.isEmpty() ? "missingFields"
                : !isEmail(email) ? "invalidEmailText" : pass.length() < 5 ? "pwdInvalidText" : byEmail(email) != null ? "emailUsed" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        JsonObject c = json("id", next(), "email", email, "password", pass, "firstname", first, "lastname", last,
                "mobile_number", r.param("mobile_number"), "push_enable", true, "profile_image", "", "addresses", new JsonArray(),
                "wishlist", new JsonArray(), "notifications", new JsonArray());
        mCustomers.put(str(c, "id"), c);
        saveImage(c, r);
        return signedIn(c, r);
    }

    /** Keeps an uploaded picture and serves it at /images/NAME. */
    private void saveImage(JsonObject c, Req r) {
        if (r.image != null && r.image.length > 0) {
            String name = "c" + str(c, "id") + "-" + (mImages.size() + 1) + (r.image[0] == (byte) 0x89 ? ".png" : ".jpg");
            mImages.put(name, r.image);
            c.addProperty("profile_image", r.base + "/images/" + name);
        }
    }

    /**
     * This stub only checks that the email is given and registered, then answers with the
     * resetSent text. It sends no mail and leaves the password as it is, whereas a shop's reset
     * request ends in a message to the customer.
     */
    private JsonObject forgotPassword(Req r) {
        if (r.param("email").isEmpty()) {
            return fail(msg("mailTextfieldEmptyAlertText", r));
        }
        return byEmail(r.param("email")) == null ? fail(msg("unknownEmail", r)) : ok("result", msg("resetSent", r));
    }

    private JsonObject updateProfile(Req r) {
        JsonObject c = customer(r.param("id_customer")), other = byEmail(r.param("email"));
        String error = c == null ? "needLoginText"
                : r.param("firstname").isEmpty() || r.param("lastname").isEmpty() || r.param("email").isEmpty() ? "missingFields"
                : !isEmail(r.param("email")) ? "invalidEmailText" : other != null && other != c ? "emailUsed" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        put(c, "firstname", r.param("firstname"), "lastname", r.param("lastname"), "email", r.param("email"), "mobile_number", r.param("mobile_number"));
        saveImage(c, r);
        return ok("sessionid", session(c, false), "customerdetails", details(c));
    }

    private JsonObject updatePassword(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        String error = c == null ? "needLoginText" : !str(c, "password").equals(r.param("old_passwd")) ? "wrongPassword"
                : r.param("new_passwd").length() < 5 ? "pwdInvalidText" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        c.addProperty("password", r.param("new_passwd"));
        return ok("result", msg("passwordChanged", r));
    }

    /**
     * This stub checks only the required fields and the email's form, then answers with the
     * contactSent text. The message is neither kept nor forwarded, whereas a shop's contact form
     * passes it on to the shop.
     */
    private JsonObject contactUs(Req r) {
        String error = r.param("name").isEmpty() || r.param("email").isEmpty() || r.param("message").isEmpty() ? "missingFields"
                : !isEmail(r.param("email")) ? "invalidEmailText" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        return ok("result", msg("contactSent", r));
    }

    private JsonObject pushEnable(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null) {
            return fail(msg("needLoginText", r), "result", false, "message", msg("needLoginText", r));
        }
        boolean on = r.param("push_enable").matches("(?i)1|true|yes|on|enabled?");
        c.addProperty("push_enable", on);
        return json("status", "true", "result", on, "message", msg(on ? "pushOn" : "pushOff", r));
    }

    private JsonObject myReviews(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null) {
            return fail(msg("needLoginText", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : mReviews) {
            JsonObject p = mProducts.get(str(v, "id_product"));
            if (str(v, "id_customer").equals(str(c, "id"))) {
                l.add(0, json("created_at", str(v, "date"), "detail", str(v, "content"), "id_product", str(p, "id"), "image", image(p, 1, r),
                        "productname", tr(p.get("name"), r), "ratings", String.valueOf(Math.round(stars(v))), "title", str(v, "title")));
            }
        }
        return ok("result", l);
    }

    // ---- addresses ----

    private static JsonArray addresses(JsonObject c) {
        return c.getAsJsonArray("addresses");
    }

    private JsonObject owner(String addressId) {
        for (JsonObject c : mCustomers.values()) {
            if (find(addresses(c), "id_address", addressId) != null) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject defaultAddress(JsonObject c) {
        for (JsonObject a : list(addresses(c))) {
            if (flag(a, "default")) {
                return a;
            }
        }
        return addresses(c).size() > 0 ? addresses(c).get(0).getAsJsonObject() : null;
    }

    /** A stored or guest address (same keys) in the keys of MyAdditionalAddressResult (also used for checkout and orders). */
    private JsonObject address(JsonObject a, Req r) {
        JsonObject country = find(mData.getAsJsonArray("countries"), "id", str(a, "id_country"));
        JsonObject state = country == null ? null : find(country.getAsJsonArray("states"), "id", str(a, "id_state"));
        return json("id_address", str(a, "id_address"), "alias", str(a, "alias"), "firstname", str(a, "firstname"),
                "lastname", str(a, "lastname"), "street", str(a, "street"), "city", str(a, "city"), "postcode", str(a, "postcode"),
                "telephone", str(a, "telephone"), "id_country", str(a, "id_country"), "id_state", str(a, "id_state"),
                "country", str(country, "name"), "region", str(state, "name"), "is_default_address", flag(a, "default"));
    }

    private JsonObject getAddresses(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null) {
            return fail(msg("needLoginText", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list(addresses(c))) {
            l.add(address(a, r));
        }
        return ok("result", l);
    }

    private JsonObject saveAddress(Req r, boolean edit) {
        JsonObject c = customer(r.param("id_customer"));
        JsonObject country = find(mData.getAsJsonArray("countries"), "id", r.param("country_id"));
        JsonObject a = c == null ? null : edit ? find(addresses(c), "id_address", r.param("id_address"))
                : json("id_address", next(), "default", addresses(c).size() == 0);
        String error = c == null ? "needLoginText" : a == null ? "addressNotFound" : country == null ? "selectCountryText" : null;
        for (String key : new String[]{"firstname", "lastname", "street", "city", "postcode", "telephone"}) {
            error = error == null && r.param(key).isEmpty() ? "allFieldMandatoryText" : error;
        }
        if (error != null) {
            return fail(msg(error, r));
        }
        put(a, "alias", r.param("alias"), "firstname", r.param("firstname"), "lastname", r.param("lastname"), "street", r.param("street"),
                "city", r.param("city"), "postcode", r.param("postcode"), "telephone", r.param("telephone"), "id_country", str(country, "id"),
                "id_state", find(country.getAsJsonArray("states"), "id", r.param("region_id")) != null ? r.param("region_id") : "0");
        if (!edit) {
            addresses(c).add(a);
        }
        return ok("result", msg("newAddressUpdatedSuccess", r), "id_address", str(a, "id_address"));
    }

    private JsonObject deleteAddress(Req r) {
        JsonObject c = owner(r.param("id_address"));
        if (c == null) {
            return fail(msg("addressNotFound", r));
        }
        JsonObject a = find(addresses(c), "id_address", r.param("id_address"));
        addresses(c).remove(a);
        if (flag(a, "default") && addresses(c).size() > 0) {
            addresses(c).get(0).getAsJsonObject().addProperty("default", true);
        }
        return ok("result", msg("addressDeleted", r));
    }

    private JsonObject setDefaultAddress(Req r) {
        String id = r.param("id_address_default_new");
        JsonObject c = owner(id);
        if (c == null) {
            return fail(msg("addressNotFound", r));
        }
        for (JsonObject a : list(addresses(c))) {
            a.addProperty("default", str(a, "id_address").equals(id));
        }
        return ok("result", msg("defaultUpdated", r));
    }

    private JsonObject countries(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list(mData.getAsJsonArray("countries"))) {
            l.add(json("id_country", str(c, "id"), "name", str(c, "name")));
        }
        return ok("result", l);
    }

    private JsonObject states(Req r) {
        JsonObject country = find(mData.getAsJsonArray("countries"), "id", r.param("id_country"));
        if (country == null) {
            return fail(msg("selectCountryText", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : list(country.getAsJsonArray("states"))) {
            l.add(json("default_name", str(s, "name"), "region_id", str(s, "id")));
        }
        return ok("result", l);
    }

    /** The customer's default address for checkout (list=false) or all addresses (list=true). */
    private JsonObject checkoutAddress(Req r, boolean list) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null || addresses(c).size() == 0) {
            return fail(msg(c == null ? "needLoginText" : "noAddress", r));
        }
        if (list) {
            return getAddresses(r);
        }
        JsonObject d = address(defaultAddress(c), r);
        return ok("result", json("shipping_address", d, "billing_address", d));
    }

    // ---- wishlist ----

    @Override
    boolean wished(String customerId, String productId) {
        JsonObject c = customer(customerId);
        return c != null && find(c.getAsJsonArray("wishlist"), "id_product", productId) != null;
    }

    private JsonObject wishlist(Req r, boolean add) {
        JsonObject c = customer(r.param("id_customer"));
        JsonObject p = mProducts.get(r.param("id_product"));
        JsonObject entry = c == null ? null : find(c.getAsJsonArray("wishlist"), "id_product", r.param("id_product"));
        String error = c == null ? "needLoginText" : p == null ? "productNotFound"
                : add && entry != null ? "wishlistExists" : !add && entry == null ? "notInWishlist" : null;
        if (error != null) {
            return fail(msg(error, r), "result", msg(error, r));
        }
        if (add) {
            c.getAsJsonArray("wishlist").add(json("id_wishlist", next(), "id_product", str(p, "id"), "id_product_attribute", "0"));
        } else {
            c.getAsJsonArray("wishlist").remove(entry);
        }
        return ok("result", msg(add ? "wishlistAdded" : "wishlistRemoved", r));
    }

    private JsonObject myWishlist(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null) {
            return fail(msg("needLoginText", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : list(c.getAsJsonArray("wishlist"))) {
            JsonObject p = mProducts.get(str(w, "id_product"));
            l.add(put(prices(p, r), "id_wishlist", str(w, "id_wishlist"), "productid", str(p, "id"),
                    "id_product_attribute", str(w, "id_product_attribute"), "name", tr(p.get("name"), r),
                    "description_short", tr(p.get("short"), r), "image", image(p, 1, r), "is_tax_display", taxFlag(), "quantity", "1"));
        }
        return l.isEmpty() ? fail(msg("noWishlistText", r)) : ok("result", l);
    }

    private JsonObject myWishlistDelete(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        JsonArray w = c == null ? new JsonArray() : c.getAsJsonArray("wishlist");
        JsonObject entry = find(w, "id_wishlist", r.param("id_wishlist"));
        if (entry == null) {
            return fail(msg(c == null ? "needLoginText" : "notInWishlist", r));
        }
        w.remove(entry);
        return ok("result", msg("wishlistRemoved", r));
    }

    // ---- cart ----

    private Cart open(String id) {
        return mCarts.get(id);
    }

    private static int count(Cart c) {
        int n = 0;
        for (Line l : c == null ? new ArrayList<Line>() : c.lines) {
            n += l.qty;
        }
        return n;
    }

    @Override
    int cartCount(String id, boolean byCustomer) {
        return count(open(byCustomer ? str(customer(id), "cart") : id));
    }

    private static Line line(Cart c, String pid, String aid) {
        for (Line l : c.lines) {
            if (l.pid.equals(pid) && l.aid.equals(aid.isEmpty() ? "0" : aid)) {
                return l;
            }
        }
        return null;
    }

    /** A voucher by its id or its code. */
    private JsonObject coupon(String key) {
        JsonObject cp = find(mData.getAsJsonArray("coupons"), "id", key);
        return cp != null ? cp : find(mData.getAsJsonArray("coupons"), "code", key);
    }

    private JsonObject carrier(String id) {
        JsonObject c = find(mData.getAsJsonArray("carriers"), "id", id);
        return c != null ? c : mData.getAsJsonArray("carriers").get(0).getAsJsonObject();
    }

    private static double shipping(JsonObject carrier, double amount) {
        return carrier.has("free_from") && amount >= num(carrier, "free_from") ? 0 : num(carrier, "price");
    }

    /** subtotal, discount, shipping, tax, total without tax, grand total (first currency). */
    private double[] totals(Cart c) {
        double sub = 0;
        for (Line l : c.lines) {
            sub += unit(mProducts.get(l.pid)) * l.qty;
        }
        JsonObject cp = coupon(c.coupon);
        double discount = cp == null || sub < num(cp, "minimum") ? 0
                : cp.has("percent") ? round2(sub * num(cp, "percent") / 100) : Math.min(sub, num(cp, "amount"));
        double ship = c.lines.isEmpty() ? 0 : shipping(carrier(c.carrier), sub - discount);
        double tax = round2((sub - discount) * num(mSettings, "tax_rate") / 100);
        return new double[]{sub, discount, ship, tax, sub - discount + ship, sub - discount + ship + tax};
    }

    /** Prices (cart, coupon) or, with payment, PaymentPrices (keys discount and tax). */
    private JsonObject totalsJson(Cart c, Req r, boolean payment) {
        double[] t = totals(c);
        JsonObject cp = coupon(c.coupon);
        return json("coupon_id", str(cp, "id"), "coupon_title", str(cp, "code"), payment ? "discount" : "discount_amount", money(t[1], r),
                "grandtotal", money(t[5], r), "is_tax_dispay", taxFlag(), "shipping_amount", money(t[2], r),
                "subtotal", money(t[0], r), payment ? "tax" : "tax_amount", money(t[3], r), "total_price_without_tax", money(t[4], r));
    }

    /** The cart's Info block; special_price is the regular price of reduced items (shown struck through). */
    private JsonObject info(Cart c, Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (Line l : c.lines) {
            JsonObject p = mProducts.get(l.pid);
            items.add(json("id_product", l.pid, "id_product_attribute", l.aid, "name", name(p, l.aid, r), "product_name", tr(p.get("name"), r),
                    "image_url", image(p, 1, r), "price", money(unit(p), r), "special_price", reduced(p) ? money(num(p, "price"), r) : null,
                    "base_row_total", money(unit(p) * l.qty, r), "qty", l.qty, "stock", stock(l.pid, l.aid) >= l.qty,
                    "is_tax_dispay", taxFlag(), "supplier_message", ""));
        }
        return put(totalsJson(c, r, false), "cart_count", count(c), "productiteminfo", items);
    }

    /** Adds quantity to the cart's line; cart_id "0" (or an ordered cart) starts a new cart. */
    private JsonObject addToCart(Req r) {
        JsonObject p = mProducts.get(r.param("id_product"));
        JsonObject customer = customer(r.param("id_customer"));
        if (p == null) {
            return fail(msg("productNotFound", r));
        }
        String aid = combination(p, r.param("id_product_attribute"));
        int qty = r.intParam("quantity", 0);
        Cart c = open(r.param("cart_id"));
        c = c != null ? c : open(str(customer, "cart"));
        Line l = c == null || aid == null ? null : line(c, str(p, "id"), aid);
        String error = aid == null ? "chooseCombination" : qty < 1 ? "badQuantity"
                : (l == null ? 0 : l.qty) + qty > stock(str(p, "id"), aid) ? "outOfStock" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        if (c == null) {
            c = new Cart(next());
            mCarts.put(c.id, c);
        }
        if (customer != null) {
            c.customer = str(customer, "id");
            customer.addProperty("cart", c.id);
        }
        if (l == null) {
            c.lines.add(l = new Line(str(p, "id"), aid));
        }
        l.qty += qty;
        return ok("result", json("cart_id", c.id, "cart_count", count(c), "cart_total", round2(totals(c)[0] * r.rate)));
    }

    private JsonObject cartInfo(Req r) {
        Cart c = open(r.param("cart_id"));
        return c == null || c.lines.isEmpty() ? fail(msg("emptyCart", r)) : ok("result", info(c, r));
    }

    /** Removes a line (delete) or sets its quantity (param quantity, the new total). */
    private JsonObject changeLine(Req r, boolean delete) {
        Cart c = open(r.param("cart_id"));
        JsonObject p = mProducts.get(r.param("id_product"));
        String aid = p == null ? null : combination(p, r.param("id_product_attribute"));
        Line l = c == null || aid == null ? null : line(c, str(p, "id"), aid);
        int qty = r.intParam("quantity", 0);
        String error = l == null ? "notInCart" : delete ? null : qty < 1 ? "badQuantity" : qty > stock(l.pid, l.aid) ? "outOfStock" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        if (delete) {
            c.lines.remove(l);
        } else {
            l.qty = qty;
        }
        return ok("result", info(c, r));
    }

    /** Applies the voucher coupon_id (its code or id) or removes the cart's voucher. */
    private JsonObject coupon(Req r, boolean apply) {
        Cart c = open(r.param("cart_id"));
        JsonObject cp = coupon(apply ? r.param("coupon_id") : c == null ? "" : c.coupon);
        String error = c == null || c.lines.isEmpty() ? "emptyCart" : cp == null ? (apply ? "badCoupon" : "noCoupon")
                : apply && totals(c)[0] < num(cp, "minimum") ? "couponMinimum" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        c.coupon = apply ? str(cp, "id") : "";
        return ok("result", json("id_rule", str(cp, "id"), "prices", totalsJson(c, r, false)));
    }

    // ---- checkout and orders ----

    private JsonObject paymentResult(Cart c, Req r) {
        List<JsonObject> methods = new ArrayList<>();
        for (JsonObject m : list(mData.getAsJsonArray("payments"))) {
            methods.add(json("name", tr(m.get("name"), r), "code", str(m, "code"), "identifier", str(m, "code")));
        }
        double[] t = totals(c);
        List<JsonObject> carriers = new ArrayList<>();
        for (JsonObject k : list(mData.getAsJsonArray("carriers"))) {
            carriers.add(json("id_carrier", str(k, "id"), "name", tr(k.get("name"), r) + " (" + tr(k.get("delay"), r) + ")",
                    "price", money(shipping(k, t[0] - t[1]), r)));
        }
        return json("payment_method", methods, "shipping_method", carriers, "prices", totalsJson(c, r, true));
    }

    /** Shipping and billing address of a cart, null when none is known yet. */
    private JsonObject[] cartAddresses(Cart c, Req r) {
        JsonObject cust = customer(c.customer);
        if (cust == null) {
            return c.ship == null ? null : new JsonObject[]{address(c.ship, r), address(c.bill, r)};
        }
        JsonObject ship = find(addresses(cust), "id_address", c.shipId), bill = find(addresses(cust), "id_address", c.billId);
        ship = ship != null ? ship : defaultAddress(cust);
        bill = bill != null ? bill : ship;
        return ship == null ? null : new JsonObject[]{address(ship, r), address(bill, r)};
    }

    private static JsonObject parseObject(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Records the addresses for the order (ids of a customer's, or guest JSON) and lists payment and shipping methods. */
    private JsonObject payment(Req r) {
        Cart c = open(r.param("cart_id"));
        JsonObject cust = customer(r.param("id_customer"));
        if (c == null || c.lines.isEmpty()) {
            return fail(msg("emptyCart", r));
        }
        if (cust != null) {
            c.customer = str(cust, "id");
            c.shipId = r.param("shippingaddressid");
            c.billId = r.param("billingaddressid");
        } else if (!str(mSettings, "guest_checkout_status").equals("1")) {
            return fail(msg("needLoginText", r));
        } else {
            JsonObject bill = parseObject(r.param("billingaddressdata"));
            c.customer = "0";
            c.ship = parseObject(r.param("shippingaddressdata"));
            c.bill = bill == null || r.param("same").equals("1") ? c.ship : bill;
        }
        return cartAddresses(c, r) == null ? fail(msg("noAddress", r)) : ok("result", paymentResult(c, r));
    }

    private JsonObject shippingPrice(Req r) {
        Cart c = open(r.param("cart_id"));
        JsonObject carrier = find(mData.getAsJsonArray("carriers"), "id", r.param("id_carrier"));
        String error = c == null || c.lines.isEmpty() ? "emptyCart" : carrier == null ? "badCarrier" : null;
        if (error != null) {
            return fail(msg(error, r));
        }
        c.carrier = str(carrier, "id");
        return ok("result", paymentResult(c, r));
    }

    private JsonObject confirm(Req r) {
        Cart c = open(r.param("cart_id"));
        if (c == null || c.lines.isEmpty()) {
            return fail(msg("emptyCart", r));
        }
        JsonObject[] addr = cartAddresses(c, r);
        List<JsonObject> products = new ArrayList<>();
        for (Line l : c.lines) {
            JsonObject p = mProducts.get(l.pid);
            products.add(json("image_url", image(p, 1, r), "name", name(p, l.aid, r), "price", money(unit(p), r),
                    "qty", String.valueOf(l.qty), "supplier_message", ""));
        }
        return ok("result", json("products", products, "prices", totalsJson(c, r, true), "shipping_address", addr == null ? null : addr[0],
                "billing_address", addr == null ? null : addr[1], "shipping_method", tr(carrier(c.carrier).get("name"), r)));
    }

    /** Turns the cart into an order paid offline (bank wire or cheque); other payment codes are refused. */
    private JsonObject placeOrder(Req r) {
        Cart c = open(r.param("cart_id"));
        JsonObject pay = find(mData.getAsJsonArray("payments"), "code", r.param("payment_code"));
        JsonObject[] addr = c == null ? null : cartAddresses(c, r);
        String error = c == null || c.lines.isEmpty() ? "emptyCart" : pay == null ? "badPayment" : addr == null ? "noAddress" : null;
        for (Line l : error == null ? c.lines : new ArrayList<Line>()) {
            error = error == null && l.qty > stock(l.pid, l.aid) ? "outOfStock" : error;
        }
        if (error != null) {
            return fail(msg(error, r));
        }
        if (flag(pay, "online")) {
            // PayPal and card stand-ins take no payment, so an online method places no order; the card
            // page (loaded in the app's WebView) is sent on to the failure URL the app watches.
            return fail(msg("paymentRefused", r), "redirect", flag(pay, "page") ? r.base + "/payment_failure" : null);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (Line l : c.lines) {
            mStock.put(l.pid + ":" + l.aid, stock(l.pid, l.aid) - l.qty);
            lines.add(json("id_product", l.pid, "id_product_attribute", l.aid, "qty", l.qty, "unit", unit(mProducts.get(l.pid))));
        }
        double[] t = totals(c);
        String ref = String.format(Locale.US, "%06d", mOrders.size() + 1);
        mOrders.add(json("reference", ref, "id_customer", c.customer, "date", now(), "rate", r.rate, "sign", r.sign,
                "payment", str(pay, "code"), "carrier", str(carrier(c.carrier), "id"),
                "lines", lines, "totals", json("subtotal", t[0], "discount", t[1], "shipping", t[2], "tax", t[3], "grand", t[5]),
                "shipping_address", addr[0], "billing_address", addr[1]));
        mCarts.remove(c.id);
        JsonObject cust = customer(c.customer);
        if (cust != null) {
            cust.remove("cart");
            cust.getAsJsonArray("notifications").add(json("order", String.valueOf(mOrders.size()), "date", now()));
        }
        boolean wire = str(pay, "code").equals("bankwire");
        return ok("result", json("orderid", ref, "grandtotal", money(t[5], r), "code", str(pay, "code"),
                "order_detail", json("bank_wire_owner", wire ? str(pay, "owner") : "", "bank_wire_details", wire ? str(pay, "details") : "",
                        "bank_wire_address", wire ? str(pay, "address") : "", "reference", ref),
                "cheque_detail", json("cheque_name", wire ? "" : str(pay, "owner"), "cheque_address", wire ? "" : str(pay, "address"))));
    }

    /** An order amount in the currency it was placed in. */
    private static String orderMoney(JsonObject order, double v) {
        return String.format(Locale.US, "%.2f", v * num(order, "rate"));
    }

    private JsonObject myOrders(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null) {
            return fail(msg("needLoginText", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject order : mOrders) {
            if (str(order, "id_customer").equals(str(c, "id"))) {
                JsonObject pay = find(mData.getAsJsonArray("payments"), "code", str(order, "payment"));
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject line : list(order.getAsJsonArray("lines"))) {
                    JsonObject p = mProducts.get(str(line, "id_product"));
                    products.add(json("id_product", str(p, "id"), "name", name(p, str(line, "id_product_attribute"), r), "image", image(p, 1, r),
                            "price", orderMoney(order, num(line, "unit")), "qty", str(line, "qty")));
                }
                l.add(0, json("real_order_id", str(order, "reference"), "order_date", str(order, "date"), "currency_symbol", str(order, "sign"),
                        "order_amount", orderMoney(order, num(order.getAsJsonObject("totals"), "grand")), "id_order_status", "1",
                        "order_status", tr(pay.get("status"), r), "payment_method", tr(pay.get("name"), r), "product", products));
            }
        }
        return l.isEmpty() ? fail(msg("noOrderText", r)) : ok("result", l);
    }

    /** id_order is the order number (real_order_id, leading zeros allowed). */
    private JsonObject orderDetails(Req r) {
        int n = r.intParam("id_order", 0);
        JsonObject order = n >= 1 && n <= mOrders.size() ? mOrders.get(n - 1) : null;
        String customer = r.param("id_customer");
        if (order == null || !customer.isEmpty() && !customer.equals("0") && !customer.equals(str(order, "id_customer"))) {
            return fail(msg("orderNotFound", r));
        }
        JsonObject t = order.getAsJsonObject("totals");
        JsonObject pay = find(mData.getAsJsonArray("payments"), "code", str(order, "payment"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject line : list(order.getAsJsonArray("lines"))) {
            JsonObject p = mProducts.get(str(line, "id_product"));
            items.add(json("id_product", str(p, "id"), "image", image(p, 1, r), "name", name(p, str(line, "id_product_attribute"), r),
                    "price", orderMoney(order, num(line, "unit")), "product_attribute_id", str(line, "id_product_attribute"),
                    "qty", str(line, "qty"), "row_total", orderMoney(order, num(line, "unit") * num(line, "qty"))));
        }
        return ok("order_data", json("billingaddress", order.get("billing_address"), "shipping_address", order.get("shipping_address"),
                "currency_symbol", str(order, "sign"), "order_date", str(order, "date"), "status", tr(pay.get("status"), r),
                "payment_method", tr(pay.get("name"), r), "shipping_method", tr(carrier(str(order, "carrier")).get("name"), r),
                "sub_total", orderMoney(order, num(t, "subtotal")), "discount_amount", orderMoney(order, num(t, "discount")),
                "shipping_amount", orderMoney(order, num(t, "shipping")), "tax_amount", orderMoney(order, num(t, "tax")),
                "grand_total", orderMoney(order, num(t, "grand")), "items", items));
    }

    private JsonObject notifications(Req r) {
        JsonObject c = customer(r.param("id_customer"));
        if (c == null) {
            return fail(msg("needLoginText", r));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : list(c.getAsJsonArray("notifications"))) {
            JsonObject order = mOrders.get(Integer.parseInt(str(n, "order")) - 1);
            JsonObject p = mProducts.get(str(order.getAsJsonArray("lines").get(0).getAsJsonObject(), "id_product"));
            l.add(0, json("is_type", true, "productname", tr(p.get("name"), r), "pushdate", str(n, "date"),
                    "rulemessage", String.format(msg("orderPlaced", r), str(order, "reference"))));
        }
        return l.isEmpty() ? fail(msg("noNotifications", r)) : ok("result", l);
    }
}

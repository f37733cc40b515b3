// Stand-in for the workshop's backend server, written for this project's tests and runs (not the real server).
// The endpoints of the app's ServiceApi (minus driver/logout and driver/update-customer-information), working on
// the in-memory store loaded from seed.json. Reply keys follow the app's model classes (@SerializedName values).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Reply;

class Api {
    static final String DONE = "عملیات با موفقیت انجام شد";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> PATHS = Set.of("auth/change-password", "driver/show-driver-permission",
            "driver/show-master-invoice", "driver/show-master-invoice-factors", "driver/show-operation-type",
            "driver/create-master-invoice", "driver/update-master-invoice", "driver/show-customer", "driver/show-price-group",
            "driver/show-detail-price-list", "driver/master-invoice-sub-total", "driver/insert-driver-location",
            "driver/done-collect-list", "driver/show-collect-factor", "driver/show-stuff-category", "driver/show-stuff-group",
            "driver/show-problems", "driver/insert-customer", "driver/show-all-user-master-invoice", "driver/driver-discount-list",
            "driver/show-footer-content", "driver/set-customer-address", "driver/select-customer-address",
            "driver/insert-customer-address", "driver/show-all-detail-invoice", "driver/show-detail-master-invoice",
            "driver/sort-master-invoice", "driver/set-master-invoice-signature", "driver/sort-collect-list",
            "driver/show-all-factor-detail", "driver/show-detail-invoice-commission", "customer/show-all-quarter",
            "customer/person-type");
    private final JsonObject db;

    Api(JsonObject db) { this.db = db; }

    Reply call(String path, String authHeader, JsonObject b) {
        if (path.equals("auth/login")) return login(b);
        if (!PATHS.contains(path)) throw new Refusal(404, "آدرس درخواست یافت نشد");
        JsonObject user = authorise(authHeader, b);
        switch (path) {
            case "auth/change-password": return changePassword(user, b);
            case "driver/show-driver-permission": return ok(permissionsOf(user), DONE);
            case "driver/show-master-invoice": return playList(user);
            case "driver/show-master-invoice-factors": return Reply.html(Html.playList(this, user));
            case "driver/show-operation-type": return ok(catalogue("operationTypes", "ID", "Title"), DONE);
            case "driver/create-master-invoice": return saveInvoice(user, b, null);
            case "driver/update-master-invoice": return saveInvoice(user, b, invoice(s(b, "master_invoice_id")));
            case "driver/show-customer": return collectList(user);
            case "driver/show-price-group": return ok(copy(rows("priceLists", r -> true)), DONE);
            case "driver/show-detail-price-list": return priceDetails(b);
            case "driver/master-invoice-sub-total": return subTotal(b);
            case "driver/insert-driver-location": return insertLocation(user, b);
            case "driver/done-collect-list": return doneCollect(b);
            case "driver/show-collect-factor": return Reply.html(Html.invoice(this, user, invoice(s(b, "master_invoice_id")), true));
            case "driver/show-stuff-category": return ok(catalogue("stuffCategories", "ID", "Title", "IsDefault"), DONE);
            case "driver/show-stuff-group": return ok(catalogue("stuffGroups", "ID", "Title", "IsDelete", "IsDefault"), DONE);
            case "driver/show-problems": return ok(catalogue("problems", "ID", "Title"), DONE);
            case "driver/insert-customer": return insertCustomer(user, b);
            case "driver/show-all-user-master-invoice": return userInvoices(user, b);
            case "driver/driver-discount-list": return discounts(b);
            case "driver/show-footer-content": return ok(new JsonPrimitive(workshop(user).get("Footer").getAsString()), DONE);
            case "driver/set-customer-address": return setCustomerAddress(b);
            case "driver/select-customer-address": return selectAddresses(b);
            case "driver/insert-customer-address": return insertAddress(b);
            case "driver/show-all-detail-invoice": return detailRows(b);
            case "driver/show-detail-master-invoice": return ok(createShape(invoice(s(b, "master_invoice_id"))), DONE);
            case "driver/sort-master-invoice": return sort(b, "master_list_order", "invoices");
            case "driver/set-master-invoice-signature": return signature(b);
            case "driver/sort-collect-list": return sort(b, "collect_list_order", "collects");
            case "driver/show-all-factor-detail": return Reply.html(Html.invoice(this, user, invoice(s(b, "master_invoice_id")), showPrice(b)));
            case "driver/show-detail-invoice-commission": return commissions(b);
            case "customer/show-all-quarter": return ok(copy(rows("quarters", r -> true)), DONE);
            case "customer/person-type": return ok(copy(rows("personTypes", r -> true)), DONE);
            default: throw new Refusal(404, "آدرس درخواست یافت نشد");
        }
    }

    // ---- auth -------------------------------------------------------------------------------------------------

    private Reply login(JsonObject b) {
        String name = s(b, "username"), pass = s(b, "password"), code = s(b, "workshop_code");
        if (name.isEmpty() || pass.isEmpty() || code.isEmpty()) throw new Refusal(400, "نام کاربری، رمز عبور و کد کارگاه را وارد کنید");
        if (first("workshops", r -> code.equals(str(r, "Code"))) == null) throw new Refusal(401, "کد کارگاه نامعتبر است");
        JsonObject user = first("users", r -> name.equals(str(r, "UserName")) && code.equals(str(r, "WorkshopCode")));
        if (user == null || !pass.equals(str(user, "Password"))) throw new Refusal(401, "نام کاربری یا رمز عبور اشتباه است");
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte x : raw) token.append(String.format("%02x", x));
        user.addProperty("Token", token.toString());
        JsonObject data = new JsonObject();
        data.addProperty("token", token.toString());
        data.addProperty("username", str(user, "UserName"));
        data.add("permissions", permissionsOf(user));
        return ok(data, "خوش آمدید " + str(user, "FullName"));
    }

    private JsonObject authorise(String header, JsonObject b) {
        String token = header == null ? "" : header.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        String t = token;
        JsonObject user = t.isEmpty() ? null : first("users", r -> t.equals(str(r, "Token")));
        if (user == null) throw new Refusal(401, "لطفا دوباره وارد شوید");
        if (!s(b, "workshop_code").equals(str(user, "WorkshopCode"))) throw new Refusal(401, "کد کارگاه با کاربر همخوانی ندارد");
        return user;
    }

    private Reply changePassword(JsonObject user, JsonObject b) {
        String now = s(b, "current_password"), pass = s(b, "password"), again = s(b, "password_confirmation");
        if (!now.equals(str(user, "Password"))) throw new Refusal(400, "رمز عبور فعلی اشتباه است");
        if (pass.isEmpty()) throw new Refusal(400, "رمز عبور جدید را وارد کنید");
        if (!pass.equals(again)) throw new Refusal(400, "رمز عبور جدید با تکرار آن یکسان نیست");
        user.addProperty("Password", pass);
        return ok(new JsonPrimitive(""), "رمز عبور با موفقیت تغییر کرد");
    }

    JsonArray permissionsOf(JsonObject user) {
        return copy(rows("permissions", r -> str(r, "UserAccountID").equals(str(user, "ID"))));
    }

    JsonObject workshop(JsonObject user) {
        return first("workshops", r -> str(r, "Code").equals(str(user, "WorkshopCode")));
    }

    // ---- pickups (collect list) ---------------------------------------------------------------------------------

    private Reply collectList(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject c : sorted(rows("collects", r -> str(r, "DriverID").equals(str(user, "ID")) && !bool(r, "Done")))) {
            JsonObject cust = byId("customers", str(c, "CustomerID"));
            JsonObject addr = byId("addresses", str(c, "AddressID"));
            JsonObject q = addr == null ? null : byId("quarters", str(addr, "QuarterID"));
            JsonObject r = new JsonObject();
            r.addProperty("ID", str(c, "ID"));
            r.addProperty("customer_collect_list_id", str(c, "ID"));
            r.addProperty("CustomerID", str(c, "CustomerID"));
            r.addProperty("Description", str(c, "Description"));
            r.addProperty("RegisterDate", str(c, "RegisterDate"));
            r.addProperty("CollectDate", str(c, "CollectDate"));
            r.addProperty("DriverName", str(user, "FullName"));
            r.addProperty("CustomerName", str(cust, "FullName"));
            r.addProperty("CustomerFullName", str(cust, "FullName"));
            r.addProperty("CustomerCode", str(cust, "Code"));
            r.addProperty("ZoneTitle", str(q, "ZoneTitle"));
            r.addProperty("RegionTitle", str(q, "RegionTitle"));
            r.addProperty("AppUserName", str(cust, "Mobile"));
            r.addProperty("SortIndex", str(c, "SortIndex"));
            r.addProperty("CollectCustomerAddressID", str(c, "AddressID"));
            r.addProperty("CollectCustomerAddressFullAddress", str(addr, "FullAddress"));
            r.addProperty("TrackNumber", str(c, "TrackNumber"));
            r.addProperty("Latitude", str(addr, "Latitude"));
            r.addProperty("Longitude", str(addr, "Longitude"));
            r.add("CustomerPhone", phones(cust));
            out.add(r);
        }
        return ok(out, DONE);
    }

    private Reply doneCollect(JsonObject b) {
        JsonObject c = byId("collects", s(b, "master_invoice_id"));
        if (c == null) throw new Refusal(404, "درخواست جمع‌آوری یافت نشد");
        c.addProperty("Done", !b.has("state") || b.get("state").isJsonNull() || b.get("state").getAsBoolean());
        JsonObject row = new JsonObject();
        row.addProperty("datareturn", "1");
        JsonArray out = new JsonArray();
        out.add(row);
        return ok(out, "جمع‌آوری ثبت شد");
    }

    private Reply sort(JsonObject b, String key, String table) {
        if (!b.has(key) || !b.get(key).isJsonArray()) throw new Refusal(400, "ترتیب ارسال نشده است");
        for (JsonElement e : b.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = byId(table, s(o, "ID"));
            if (row != null) row.addProperty("SortIndex", String.valueOf((long) num(s(o, "SortIndex"))));
        }
        return ok(new JsonPrimitive(""), "ترتیب جدید ذخیره شد");
    }

    // ---- customers and addresses ------------------------------------------------------------------------------

    private Reply insertCustomer(JsonObject user, JsonObject b) {
        String mobile = s(b, "mobile").trim(), name = s(b, "name").trim(), full = s(b, "full_address").trim();
        if (name.isEmpty() || mobile.isEmpty() || full.isEmpty()) throw new Refusal(400, "نام، موبایل و آدرس الزامی است");
        JsonObject quarter = byId("quarters", s(b, "quarter_id"));
        if (quarter == null) throw new Refusal(400, "محله انتخاب نشده یا نامعتبر است");
        // The app reads this refusal from a 200 reply whose status is not "success".
        if (first("customers", r -> mobile.equals(str(r, "Mobile"))) != null) throw new Refusal(200, "این شماره موبایل قبلاً ثبت شده است");
        String type = s(b, "person_type");
        if (byId("personTypes", type) == null) type = str(first("personTypes", r -> "1".equals(str(r, "IsDefault"))), "ID");
        JsonObject c = new JsonObject();
        String id = nextId("customers");
        c.addProperty("ID", id);
        c.addProperty("Code", String.valueOf(1090 + Long.parseLong(id)));
        c.addProperty("FullName", name);
        c.addProperty("Mobile", mobile);
        c.addProperty("Password", s(b, "password").isEmpty() ? mobile : s(b, "password"));
        c.addProperty("PersonTypeID", type);
        JsonArray phones = new JsonArray();
        JsonObject p = new JsonObject();
        long phoneId = 0;
        for (JsonObject r : rows("customers", x -> true))
            for (JsonElement e : r.getAsJsonArray("Phones")) phoneId = Math.max(phoneId, (long) num(str(e.getAsJsonObject(), "ID")));
        p.addProperty("ID", String.valueOf(phoneId + 1));
        p.addProperty("PhoneTypeID", "1");
        p.addProperty("PhoneTypeTitle", "همراه");
        p.addProperty("Number", mobile);
        p.addProperty("SMSAvailable", "1");
        phones.add(p);
        c.add("Phones", phones);
        db.getAsJsonArray("customers").add(c);
        JsonObject addr = addAddress(id, str(quarter, "ID"), full, s(b, "lat"), s(b, "long"), true);
        // The app opens the pickup list next, so the new subscription also becomes a pickup entry of this driver.
        JsonObject col = new JsonObject();
        String cid = nextId("collects");
        col.addProperty("ID", cid);
        col.addProperty("CustomerID", id);
        col.addProperty("AddressID", str(addr, "ID"));
        col.addProperty("DriverID", str(user, "ID"));
        col.addProperty("Description", "اشتراک جدید");
        col.addProperty("RegisterDate", today());
        col.addProperty("CollectDate", today());
        col.addProperty("TrackNumber", "T-" + cid);
        col.addProperty("SortIndex", String.valueOf(nextSort("collects", r -> str(r, "DriverID").equals(str(user, "ID")))));
        col.addProperty("Done", false);
        db.getAsJsonArray("collects").add(col);
        return ok(new JsonPrimitive(id), "مشتری با موفقیت ثبت شد");
    }

    private JsonObject addAddress(String customerId, String quarterId, String full, String lat, String lng, boolean isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("ID", nextId("addresses"));
        a.addProperty("CustomerID", customerId);
        a.addProperty("QuarterID", quarterId);
        a.addProperty("FullAddress", full);
        a.addProperty("Latitude", lat.isEmpty() ? "0" : lat);
        a.addProperty("Longitude", lng.isEmpty() ? "0" : lng);
        a.addProperty("IsDefault", isDefault ? "1" : "0");
        a.addProperty("IsEnable", "1");
        db.getAsJsonArray("addresses").add(a);
        return a;
    }

    private Reply insertAddress(JsonObject b) {
        JsonObject cust = byId("customers", s(b, "customer_id"));
        if (cust == null) throw new Refusal(404, "مشتری یافت نشد");
        JsonObject quarter = byId("quarters", s(b, "quarter_id"));
        if (quarter == null) throw new Refusal(400, "محله انتخاب نشده یا نامعتبر است");
        if (s(b, "full_address").trim().isEmpty()) throw new Refusal(400, "آدرس را وارد کنید");
        JsonObject a = addAddress(str(cust, "ID"), str(quarter, "ID"), s(b, "full_address").trim(), s(b, "lat"), s(b, "long"), false);
        return ok(new JsonPrimitive(str(a, "ID")), "آدرس با موفقیت ثبت شد");
    }

    private Reply selectAddresses(JsonObject b) {
        JsonObject cust = byId("customers", s(b, "customer_id"));
        if (cust == null) throw new Refusal(404, "مشتری یافت نشد");
        JsonArray out = new JsonArray();
        for (JsonObject a : rows("addresses", r -> str(r, "CustomerID").equals(str(cust, "ID")) && "1".equals(str(r, "IsEnable")))) {
            JsonObject r = a.deepCopy();
            JsonObject q = byId("quarters", str(a, "QuarterID"));
            r.addProperty("QuarterTitle", str(q, "Title"));
            r.addProperty("ZoneTitle", str(q, "ZoneTitle"));
            r.addProperty("RegionTitle", str(q, "RegionTitle"));
            r.addProperty("RegionID", str(q, "RegionID"));
            out.add(r);
        }
        return ok(out, DONE);
    }

    private Reply setCustomerAddress(JsonObject b) {
        JsonObject inv = invoice(s(b, "master_invoice_id"));
        JsonObject a = byId("addresses", s(b, "address_id"));
        if (a == null || !str(a, "CustomerID").equals(str(inv, "CustomerID"))) throw new Refusal(400, "آدرس برای این مشتری یافت نشد");
        inv.addProperty("DeliveryAddressID", str(a, "ID"));
        return ok(new JsonPrimitive(str(a, "ID")), "آدرس تحویل فاکتور ثبت شد");
    }

    JsonArray phones(JsonObject cust) {
        JsonArray out = new JsonArray();
        if (cust == null || !cust.has("Phones")) return out;
        for (JsonElement e : cust.getAsJsonArray("Phones")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("CustomerID", str(cust, "ID"));
            p.addProperty("CustomerName", str(cust, "FullName"));
            p.addProperty("CustomerCode", str(cust, "Code"));
            out.add(p);
        }
        return out;
    }

    // ---- catalogue ----------------------------------------------------------------------------------------------

    private JsonArray catalogue(String table, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows(table, x -> true)) {
            JsonObject o = new JsonObject();
            for (String k : keys) o.addProperty(k, str(r, k));
            if (table.equals("problems") || table.equals("operationTypes")) o.addProperty("Checked", false);
            out.add(o);
        }
        return out;
    }

    private Reply priceDetails(JsonObject b) {
        String list = s(b, "price_group"), group = s(b, "stuff_group_id"), cat = s(b, "stuff_category_id"), type = s(b, "stuff_type");
        JsonArray out = new JsonArray();
        for (JsonObject d : rows("priceDetails", r -> list.isEmpty() || list.equals(str(r, "MasterPriceListID")))) {
            JsonObject st = byId("stuffs", str(d, "StuffID"));
            if (st == null) continue;
            if (!type.isEmpty() && !type.equals(str(st, "Type"))) continue;
            if (!group.isEmpty() && !group.equals(str(st, "GroupID"))) continue;
            if (!cat.isEmpty() && !cat.equals(str(st, "CategoryID"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"ID", "StuffID", "Price", "StuffMeterSize", "MinPrice", "MaxPrice", "IsDefault"}) o.addProperty(k, str(d, k));
            o.addProperty("StuffTitle", str(st, "Title"));
            o.addProperty("FullStuffTitle", str(st, "Title") + "-" + str(byId("stuffCategories", str(st, "CategoryID")), "Title")
                    + "-" + str(byId("stuffGroups", str(st, "GroupID")), "Title"));
            out.add(o);
        }
        return ok(out, DONE);
    }

    private Reply discounts(JsonObject b) {
        String type = s(b, "type");
        if (!type.equals("0") && !type.equals("1")) throw new Refusal(400, "نوع تخفیف نامعتبر است");
        JsonArray out = new JsonArray();
        for (JsonObject d : rows("discounts", r -> type.equals(str(r, "Type")))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"ID", "DiscountListTitle", "DiscountListPercent", "DiscountListPrice", "isdefault"}) o.addProperty(k, str(d, k));
            out.add(o);
        }
        return ok(out, DONE);
    }

    private Reply insertLocation(JsonObject user, JsonObject b) {
        if (s(b, "lat").isEmpty() || s(b, "long").isEmpty()) throw new Refusal(400, "موقعیت ارسال نشده است");
        JsonObject p = new JsonObject();
        p.addProperty("UserID", str(user, "ID"));
        p.addProperty("Latitude", s(b, "lat"));
        p.addProperty("Longitude", s(b, "long"));
        p.addProperty("Time", java.time.LocalDateTime.now().withNano(0).toString());
        db.getAsJsonArray("locations").add(p);
        return ok(new JsonPrimitive(""), "موقعیت ثبت شد");
    }

    // ---- invoices -----------------------------------------------------------------------------------------------

    JsonObject invoice(String id) {
        JsonObject inv = byId("invoices", id);
        if (inv == null) throw new Refusal(404, "فاکتور یافت نشد");
        return inv;
    }

    private Reply saveInvoice(JsonObject user, JsonObject b, JsonObject inv) {
        JsonObject cust = byId("customers", s(b, "customer_id", "CustomerID"));
        if (cust == null) throw new Refusal(400, "مشتری فاکتور نامعتبر است");
        if (inv != null && !"1".equals(str(inv, "IsEditable"))) throw new Refusal(403, "این فاکتور قابل ویرایش نیست");
        JsonArray lines = readLines(b);
        boolean create = inv == null;
        if (create) {
            inv = new JsonObject();
            inv.addProperty("ID", nextId("invoices"));
            long number = 0;
            for (JsonObject r : rows("invoices", r -> true)) number = Math.max(number, (long) num(str(r, "Number")));
            inv.addProperty("Number", String.valueOf(number + 1));
            inv.addProperty("Date", today());
            inv.addProperty("CollectDriverID", str(user, "ID"));
            inv.addProperty("DeliveryDriverID", "");
            inv.addProperty("DeliveryDate", "");
            inv.addProperty("VehicleTitle", "");
            inv.addProperty("ReadyForDeliver", "0");
            inv.addProperty("ReadyForDeliverDescription", "");
            inv.addProperty("ValueAddedTaxPercent", str(workshop(user), "ValueAddedTaxPercent"));
            inv.addProperty("IsEditable", "1");
            inv.addProperty("Signature", "");
            inv.addProperty("SortIndex", String.valueOf(nextSort("invoices", r -> str(r, "CollectDriverID").equals(str(user, "ID")))));
            JsonObject col = byId("collects", s(b, "customer_collect_list_id", "CollectListID"));
            if (col != null && !str(col, "CustomerID").equals(str(cust, "ID"))) col = null;
            if (col != null) col.addProperty("Done", true);
            JsonObject defAddr = first("addresses", r -> str(r, "CustomerID").equals(str(cust, "ID")) && "1".equals(str(r, "IsDefault")));
            inv.addProperty("CollectListID", col == null ? "" : str(col, "ID"));
            inv.addProperty("CollectAddressID", col != null ? str(col, "AddressID") : str(defAddr, "ID"));
            inv.addProperty("TrackNumber", col != null ? str(col, "TrackNumber") : "T-" + str(inv, "ID"));
            inv.addProperty("Latitude", "");
            inv.addProperty("Longitude", "");
            db.getAsJsonArray("invoices").add(inv);
        }
        inv.addProperty("CustomerID", str(cust, "ID"));
        inv.addProperty("IsDraft", 1);
        inv.addProperty("Description", s(b, "description"));
        inv.addProperty("DiscountPrice", plain(num(s(b, "discount_price", "DiscountPrice"))));
        inv.addProperty("DiscountPercent", plain(num(s(b, "discount_percent", "DiscountPercent"))));
        String lat = s(b, "latitude", "CollectLatitude"), lng = s(b, "longitude", "CollectLongitude");
        if (!lat.isEmpty() && !lng.isEmpty()) { inv.addProperty("Latitude", lat); inv.addProperty("Longitude", lng); }
        JsonObject addr = byId("addresses", s(b, "customer_delivery_id"));
        if (addr != null && str(addr, "CustomerID").equals(str(cust, "ID"))) inv.addProperty("DeliveryAddressID", str(addr, "ID"));
        else if (create) inv.addProperty("DeliveryAddressID", str(inv, "CollectAddressID"));
        JsonArray ops = new JsonArray();
        if (b.has("operation_types") && b.get("operation_types").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("operation_types")) {
                String id = e.isJsonObject() ? s(e.getAsJsonObject(), "operation", "OperationTypeID", "ID") : e.getAsString();
                if (byId("operationTypes", id) == null) throw new Refusal(400, "نوع عملیات نامعتبر است");
                ops.add(Integer.parseInt(id));
            }
        inv.add("OperationTypes", ops);
        JsonArray pics = new JsonArray();
        if (b.has("pictures") && b.get("pictures").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("pictures")) {
                String data = e.isJsonObject() ? s(e.getAsJsonObject(), "pictureData", "Data") : e.getAsString();
                if (!data.isEmpty()) pics.add(data);
            }
        inv.add("Pictures", pics);
        inv.add("Lines", lines);
        JsonObject data = new JsonObject();
        data.addProperty("ID", str(inv, "ID"));
        data.addProperty("Number", str(inv, "Number"));
        data.addProperty("Date", str(inv, "Date"));
        return ok(data, create ? "فاکتور با موفقیت ثبت شد" : "فاکتور با موفقیت ویرایش شد");
    }

    private JsonArray readLines(JsonObject b) {
        JsonArray out = new JsonArray();
        if (!b.has("detail") || !b.get("detail").isJsonArray()) return out;
        long lineId = 0;
        for (JsonObject inv : rows("invoices", r -> true))
            for (JsonElement l : inv.getAsJsonArray("Lines")) {
                lineId = Math.max(lineId, (long) num(str(l.getAsJsonObject(), "ID")));
                for (JsonElement sv : l.getAsJsonObject().getAsJsonArray("Services"))
                    lineId = Math.max(lineId, (long) num(str(sv.getAsJsonObject(), "ID")));
            }
        for (JsonElement e : b.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject line = item(d, ++lineId);
            line.addProperty("Description", s(d, "description"));
            JsonArray probs = new JsonArray();
            for (String key : new String[]{"problem_text", "problem"})
                if (d.has(key) && d.get(key).isJsonArray())
                    for (JsonElement p : d.getAsJsonArray(key)) {
                        String id = p.isJsonObject() ? s(p.getAsJsonObject(), "problem", "ProblemID") : p.getAsString();
                        if (byId("problems", id) == null) throw new Refusal(400, "ایراد انتخاب‌شده نامعتبر است");
                        probs.add(Integer.parseInt(id));
                    }
            line.add("Problems", probs);
            JsonArray services = new JsonArray();
            if (d.has("service") && d.get("service").isJsonArray())
                for (JsonElement sv : d.getAsJsonArray("service")) services.add(item(sv.getAsJsonObject(), ++lineId));
            line.add("Services", services);
            out.add(line);
        }
        return out;
    }

    /** One line or service as stored: ids and whole-number price, quantity and meter size checked as numbers. */
    private JsonObject item(JsonObject d, long id) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", String.valueOf(id));
        String stuff = s(d, "stuff_id", "StuffID");
        if (byId("stuffs", stuff) == null) throw new Refusal(400, "کالا یا خدمت انتخاب‌شده نامعتبر است");
        o.addProperty("StuffID", stuff);
        o.addProperty("DetailPriceListID", s(d, "detail_price_list_id", "DetailPriceListID"));
        String q = s(d, "quantity", "Quantity"), m = s(d, "meter_size", "MeterSize"), p = s(d, "price", "Price");
        if (!isNum(q) || !isNum(m) || !isNum(p)) throw new Refusal(400, "تعداد، متراژ و قیمت اقلام باید عدد باشد");
        o.addProperty("Quantity", plain(num(q)));
        o.addProperty("MeterSize", plain(num(m)));
        o.addProperty("Price", plain(num(p)));
        return o;
    }

    /** The stored invoice in the shape of the app's RequestCreateMasterModel (create/update body). */
    private JsonObject createShape(JsonObject inv) {
        JsonObject cust = byId("customers", str(inv, "CustomerID"));
        JsonObject o = new JsonObject();
        o.addProperty("master_invoice_id", str(inv, "ID"));
        o.addProperty("customer_id", str(inv, "CustomerID"));
        o.addProperty("CustomerFullName", str(cust, "FullName"));
        o.addProperty("customer_collect_list_id", str(inv, "CollectListID"));
        o.addProperty("customer_delivery_id", str(inv, "DeliveryAddressID"));
        o.addProperty("latitude", str(inv, "Latitude"));
        o.addProperty("longitude", str(inv, "Longitude"));
        o.addProperty("discount_price", str(inv, "DiscountPrice"));
        o.addProperty("discount_percent", str(inv, "DiscountPercent"));
        o.addProperty("description", str(inv, "Description"));
        JsonArray ops = new JsonArray();
        for (JsonElement e : inv.getAsJsonArray("OperationTypes")) {
            JsonObject op = new JsonObject();
            op.addProperty("operation", e.getAsInt());
            op.addProperty("OperationTypeTitle", str(byId("operationTypes", e.getAsString()), "Title"));
            ops.add(op);
        }
        o.add("operation_types", ops);
        JsonArray pics = new JsonArray();
        for (JsonElement e : inv.getAsJsonArray("Pictures")) {
            JsonObject p = new JsonObject();
            p.addProperty("pictureData", e.getAsString());
            pics.add(p);
        }
        o.add("pictures", pics);
        JsonArray detail = new JsonArray();
        for (JsonElement e : inv.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject d = itemShape(l);
            d.addProperty("StuffTitle", stuffTitle(l));
            d.addProperty("description", str(l, "Description"));
            JsonArray probs = new JsonArray();
            for (JsonElement p : l.getAsJsonArray("Problems")) {
                JsonObject pm = new JsonObject();
                pm.addProperty("problem", p.getAsInt());
                probs.add(pm);
            }
            d.add("problem_text", probs);
            JsonArray services = new JsonArray();
            for (JsonElement sv : l.getAsJsonArray("Services")) services.add(itemShape(sv.getAsJsonObject()));
            d.add("service", services);
            detail.add(d);
        }
        o.add("detail", detail);
        return o;
    }

    private JsonObject itemShape(JsonObject l) {
        JsonObject d = new JsonObject();
        d.addProperty("quantity", str(l, "Quantity"));
        d.addProperty("meter_size", str(l, "MeterSize"));
        d.addProperty("price", str(l, "Price"));
        d.addProperty("stuff_id", str(l, "StuffID"));
        d.addProperty("detail_price_list_id", str(l, "DetailPriceListID"));
        return d;
    }

    String stuffTitle(JsonObject line) { return str(byId("stuffs", str(line, "StuffID")), "Title"); }

    static long lineSum(JsonObject l) {
        return Math.round(num(str(l, "Quantity")) * num(str(l, "MeterSize")) * num(str(l, "Price")));
    }

    /** Sums of an invoice: [sum of lines and services, discount money, VAT money, payable total, quantity]. */
    static long[] totals(JsonObject inv) {
        long sum = 0, qty = 0;
        for (JsonElement e : inv.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            sum += lineSum(l);
            qty += (long) num(str(l, "Quantity"));
            for (JsonElement sv : l.getAsJsonArray("Services")) sum += lineSum(sv.getAsJsonObject());
        }
        long discount = Math.min(sum, Math.round(num(str(inv, "DiscountPrice")) + sum * num(str(inv, "DiscountPercent")) / 100));
        long vat = Math.round((sum - discount) * num(str(inv, "ValueAddedTaxPercent")) / 100);
        return new long[]{sum, discount, vat, sum - discount + vat, qty};
    }

    private Reply subTotal(JsonObject b) {
        JsonObject inv = invoice(s(b, "master_invoice_id"));
        long[] t = totals(inv);
        JsonObject o = new JsonObject();
        o.addProperty("SumPrice", String.valueOf(t[0]));
        o.addProperty("DiscountPrice", String.valueOf(t[1]));
        o.addProperty("DiscountPercent", str(inv, "DiscountPercent"));
        o.addProperty("ValueAddedTaxPercent", str(inv, "ValueAddedTaxPercent"));
        o.addProperty("TotalPrice", String.valueOf(t[3]));
        o.addProperty("Quantity", String.valueOf(t[4]));
        JsonArray out = new JsonArray();
        out.add(o);
        return ok(out, DONE);
    }

    private Reply signature(JsonObject b) {
        JsonObject inv = invoice(s(b, "master_invoice_id"));
        if (s(b, "signature").isEmpty()) throw new Refusal(400, "امضای مشتری ارسال نشده است");
        inv.addProperty("Signature", s(b, "signature"));
        inv.addProperty("IsDraft", 0);
        return ok(new JsonPrimitive(1), "امضای مشتری ثبت شد");
    }

    /** An invoice as a ResponseUserMasterInvoiceModel row. */
    JsonObject invoiceRow(JsonObject inv) {
        JsonObject cust = byId("customers", str(inv, "CustomerID"));
        JsonObject collectAddr = byId("addresses", str(inv, "CollectAddressID"));
        JsonObject deliveryAddr = byId("addresses", str(inv, "DeliveryAddressID"));
        long[] t = totals(inv);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"ID", "Number", "Date", "Description", "SortIndex", "CustomerID", "DiscountPercent", "ValueAddedTaxPercent", "IsEditable"})
            r.addProperty(k, str(inv, k));
        r.addProperty("DiscountPrice", String.valueOf(t[1]));
        r.addProperty("SumDiscount", String.valueOf(t[1]));
        r.addProperty("SumPrice", String.valueOf(t[0]));
        r.addProperty("TotalPrice", String.valueOf(t[3]));
        r.addProperty("CustomerFullName", str(cust, "FullName"));
        r.addProperty("CustomerCode", str(cust, "Code"));
        r.addProperty("AppUserName", str(cust, "Mobile"));
        r.addProperty("CollectDriverName", str(byId("users", str(inv, "CollectDriverID")), "FullName"));
        r.addProperty("CustomerFullAddress", str(collectAddr, "FullAddress"));
        r.addProperty("DeliveryCustomerAddressFullAddress", str(deliveryAddr, "FullAddress"));
        r.addProperty("CollectLatitude", str(inv, "Latitude"));
        r.addProperty("CollectLongitude", str(inv, "Longitude"));
        r.addProperty("IsDraft", inv.get("IsDraft").getAsInt());
        r.add("CustomerPhone", phones(cust));
        return r;
    }

    private Reply userInvoices(JsonObject user, JsonObject b) {
        String customer = s(b, "customer_id").trim();
        JsonArray out = new JsonArray();
        for (JsonObject inv : sorted(rows("invoices", r -> str(r, "CollectDriverID").equals(str(user, "ID"))
                && (customer.isEmpty() || customer.equals(str(r, "CustomerID"))))))
            out.add(invoiceRow(inv));
        return ok(out, DONE);
    }

    List<JsonObject> deliveryList(JsonObject user) {
        return sorted(rows("invoices", r -> "1".equals(str(r, "ReadyForDeliver")) && r.get("IsDraft").getAsInt() == 0
                && str(r, "DeliveryDriverID").equals(str(user, "ID"))));
    }

    private Reply playList(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject inv : deliveryList(user)) {
            JsonObject r = invoiceRow(inv);
            JsonObject deliveryAddr = byId("addresses", str(inv, "DeliveryAddressID"));
            JsonObject q = deliveryAddr == null ? null : byId("quarters", str(deliveryAddr, "QuarterID"));
            for (String k : new String[]{"DeliveryDate", "VehicleTitle", "TrackNumber", "ReadyForDeliverDescription"}) r.addProperty(k, str(inv, k));
            r.addProperty("DeliveryDriverName", str(byId("users", str(inv, "DeliveryDriverID")), "FullName"));
            r.addProperty("RegionTitle", str(q, "RegionTitle"));
            r.addProperty("ZoneTitle", str(q, "ZoneTitle"));
            r.addProperty("DeliveryLatitude", str(deliveryAddr, "Latitude"));
            r.addProperty("DeliveryLongitude", str(deliveryAddr, "Longitude"));
            JsonObject cust = byId("customers", str(inv, "CustomerID"));
            r.addProperty("CustomerPhoneNumber", str(cust, "Mobile"));
            boolean hasService = false, hasProblem = false;
            for (JsonElement e : inv.getAsJsonArray("Lines")) {
                hasService |= e.getAsJsonObject().getAsJsonArray("Services").size() > 0;
                hasProblem |= e.getAsJsonObject().getAsJsonArray("Problems").size() > 0;
            }
            r.addProperty("HasService", hasService);
            r.addProperty("HasProblem", hasProblem);
            r.add("Detail", lineRows(inv, false));
            out.add(r);
        }
        return ok(out, DONE);
    }

    /** The lines of an invoice as ResponseShowallDetailMasterInvoice rows (optionally each with the invoice header). */
    JsonArray lineRows(JsonObject inv, boolean withHeader) {
        JsonArray out = new JsonArray();
        JsonObject header = withHeader ? invoiceRow(inv) : null;
        for (JsonElement e : inv.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("ID", str(l, "ID"));
            r.addProperty("MasterInvoiceID", str(inv, "ID"));
            r.addProperty("StuffTitle", stuffTitle(l));
            r.addProperty("Quantity", str(l, "Quantity"));
            r.addProperty("MeterSize", str(l, "MeterSize"));
            r.addProperty("Price", str(l, "Price"));
            r.addProperty("SumPrice", String.valueOf(lineSum(l)));
            JsonArray services = new JsonArray();
            for (JsonElement sv : l.getAsJsonArray("Services")) {
                JsonObject so = new JsonObject();
                so.addProperty("ID", str(sv.getAsJsonObject(), "ID"));
                so.addProperty("StuffTitle", stuffTitle(sv.getAsJsonObject()));
                so.addProperty("Price", str(sv.getAsJsonObject(), "Price"));
                services.add(so);
            }
            r.add("service", services);
            JsonArray probs = new JsonArray();
            for (JsonElement p : l.getAsJsonArray("Problems")) {
                JsonObject po = new JsonObject();
                po.addProperty("ID", p.getAsString());
                po.addProperty("ProblemTitle", str(byId("problems", p.getAsString()), "Title"));
                probs.add(po);
            }
            r.add("problem", probs);
            if (header != null) r.add("masterInvoice", header);
            out.add(r);
        }
        return out;
    }

    private Reply detailRows(JsonObject b) {
        return ok(lineRows(invoice(s(b, "master_invoice_id")), true), DONE);
    }

    private Reply commissions(JsonObject b) {
        JsonObject inv = invoice(s(b, "master_invoice_id"));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows("commissions", r -> true)) {
            boolean servicesOnly = "1".equals(str(c, "ServicesOnly"));
            for (JsonElement e : inv.getAsJsonArray("Lines")) {
                JsonObject l = e.getAsJsonObject();
                List<JsonObject> parts = new ArrayList<>();
                if (!servicesOnly) parts.add(l);
                for (JsonElement sv : l.getAsJsonArray("Services")) if (servicesOnly) parts.add(sv.getAsJsonObject());
                for (JsonObject part : parts) {
                    JsonObject o = new JsonObject();
                    o.addProperty("StuffTitle", stuffTitle(part));
                    o.addProperty("CommissionBasisTitle", str(c, "CommissionBasisTitle"));
                    o.addProperty("MasterCommissionTitle", str(c, "MasterCommissionTitle"));
                    o.addProperty("DiscountPercent", str(c, "Percent"));
                    o.addProperty("Price", String.valueOf(Math.round(lineSum(part) * num(str(c, "Percent")) / 100)));
                    out.add(o);
                }
            }
        }
        return ok(out, DONE);
    }

    private static boolean showPrice(JsonObject b) {
        JsonElement e = b.get("show_price");
        if (e == null || e.isJsonNull()) return true;
        String v = e.getAsString();
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    // ---- store helpers ------------------------------------------------------------------------------------------

    private static Reply ok(JsonElement data, String msg) { return Reply.ok(data, msg); }

    List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject first(String table, Predicate<JsonObject> keep) {
        List<JsonObject> r = rows(table, keep);
        return r.isEmpty() ? null : r.get(0);
    }

    JsonObject byId(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        return first(table, r -> id.equals(str(r, "ID")));
    }

    private String nextId(String table) {
        long max = 0;
        for (JsonObject r : rows(table, x -> true)) max = Math.max(max, (long) num(str(r, "ID")));
        return String.valueOf(max + 1);
    }

    private int nextSort(String table, Predicate<JsonObject> keep) {
        int max = -1;
        for (JsonObject r : rows(table, keep)) max = Math.max(max, (int) num(str(r, "SortIndex")));
        return max + 1;
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        list.sort(Comparator.comparingDouble(r -> num(str(r, "SortIndex"))));
        return list;
    }

    private static JsonArray copy(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    /** A stored value as text ("" when absent or null). */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A request value as text, trying each key in turn (value name, then alternates). */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) {
                JsonPrimitive p = o.getAsJsonPrimitive(k);
                return p.isNumber() ? plain(p.getAsDouble()) : p.getAsString().trim();
            }
        }
        return "";
    }

    private static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v.equals("true") || v.equals("1");
    }

    static boolean isNum(String v) {
        try { Double.parseDouble(v.trim()); return !v.trim().isEmpty(); } catch (NumberFormatException e) { return false; }
    }

    static double num(String v) {
        try { return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** A number without a trailing ".0" when it is whole. */
    static String plain(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** Today's date in the Persian (Jalali) calendar, as yyyy/MM/dd. */
    static String today() {
        LocalDate g = LocalDate.now();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }
}

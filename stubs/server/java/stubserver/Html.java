// Stand-in for the workshop's backend server, written for this project's tests and runs (not the real server).
// The HTML pages the app shows in its web view: the delivery list, one invoice, and the printable invoice
// (prices left out when show_price is false), built from the stored invoices.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Api.str;

final class Html {
    private Html() { }

    static String playList(Api api, JsonObject user) {
        StringBuilder h = head(api.workshop(user), "لیست پخش");
        h.append("<table><tr><th>ردیف</th><th>شماره فاکتور</th><th>مشتری</th><th>آدرس تحویل</th><th>تاریخ تحویل</th><th>مبلغ قابل پرداخت</th></tr>");
        int i = 1;
        for (JsonObject inv : api.deliveryList(user)) {
            JsonObject row = api.invoiceRow(inv);
            h.append("<tr><td>").append(i++).append("</td><td>").append(esc(str(inv, "Number"))).append("</td><td>")
             .append(esc(str(row, "CustomerFullName"))).append("</td><td>").append(esc(str(row, "DeliveryCustomerAddressFullAddress")))
             .append("</td><td>").append(esc(str(inv, "DeliveryDate"))).append("</td><td>").append(money(Api.totals(inv)[3])).append("</td></tr>");
        }
        return h.append("</table></body></html>").toString();
    }

    static String invoice(Api api, JsonObject user, JsonObject inv, boolean showPrice) {
        JsonObject row = api.invoiceRow(inv);
        StringBuilder h = head(api.workshop(user), "فاکتور شماره " + esc(str(inv, "Number")));
        h.append("<p>تاریخ: ").append(esc(str(inv, "Date"))).append(" &nbsp; کد رهگیری: ").append(esc(str(inv, "TrackNumber"))).append("</p>")
         .append("<p>مشتری: ").append(esc(str(row, "CustomerFullName"))).append(" (").append(esc(str(row, "CustomerCode"))).append(")")
         .append(" &nbsp; تلفن: ").append(esc(str(row, "AppUserName"))).append("</p>")
         .append("<p>آدرس تحویل: ").append(esc(str(row, "DeliveryCustomerAddressFullAddress"))).append("</p>")
         .append("<table><tr><th>ردیف</th><th>شرح</th><th>متراژ</th><th>تعداد</th>");
        if (showPrice) h.append("<th>فی</th><th>مبلغ</th>");
        h.append("<th>خدمات</th><th>ایرادها</th></tr>");
        int i = 1;
        for (JsonElement e : api.lineRows(inv, false)) {
            JsonObject l = e.getAsJsonObject();
            h.append("<tr><td>").append(i++).append("</td><td>").append(esc(str(l, "StuffTitle"))).append("</td><td>")
             .append(esc(str(l, "MeterSize"))).append("</td><td>").append(esc(str(l, "Quantity"))).append("</td>");
            if (showPrice) h.append("<td>").append(money(Api.num(str(l, "Price")))).append("</td><td>").append(money(Api.num(str(l, "SumPrice")))).append("</td>");
            h.append("<td>");
            for (JsonElement s : l.getAsJsonArray("service")) {
                JsonObject so = s.getAsJsonObject();
                h.append(esc(str(so, "StuffTitle")));
                if (showPrice) h.append(" (").append(money(Api.num(str(so, "Price")))).append(")");
                h.append("<br>");
            }
            h.append("</td><td>");
            for (JsonElement p : l.getAsJsonArray("problem")) h.append(esc(str(p.getAsJsonObject(), "ProblemTitle"))).append("<br>");
            h.append("</td></tr>");
        }
        h.append("</table>");
        if (showPrice) {
            long[] t = Api.totals(inv);
            h.append("<table class=\"sum\"><tr><th>جمع کل</th><td>").append(money(t[0])).append("</td></tr>")
             .append("<tr><th>تخفیف</th><td>").append(money(t[1])).append("</td></tr>")
             .append("<tr><th>مالیات بر ارزش افزوده (").append(esc(str(inv, "ValueAddedTaxPercent"))).append("٪)</th><td>").append(money(t[2])).append("</td></tr>")
             .append("<tr><th>مبلغ قابل پرداخت</th><td>").append(money(t[3])).append("</td></tr></table>");
        }
        h.append("<p>").append(inv.get("IsDraft").getAsInt() == 0 ? "امضا شده توسط مشتری" : "پیش‌نویس (امضا نشده)").append("</p>");
        h.append("<p class=\"footer\">").append(esc(str(api.workshop(user), "Footer"))).append("</p>");
        return h.append("</body></html>").toString();
    }

    private static StringBuilder head(JsonObject w, String title) {
        return new StringBuilder("<!DOCTYPE html><html dir=\"rtl\" lang=\"fa\"><head><meta charset=\"utf-8\"><title>")
            .append(title).append("</title><style>body{font-family:sans-serif}table{border-collapse:collapse;width:100%}")
            .append("td,th{border:1px solid #888;padding:4px;text-align:center}.footer{font-size:small}</style></head><body>")
            .append("<h2>").append(esc(str(w, "Name"))).append("</h2><h3>").append(esc(str(w, "ReportTitle"))).append(" - ").append(title).append("</h3>")
            .append("<p>").append(esc(str(w, "Address"))).append(" &nbsp; تلفن: ").append(esc(str(w, "Tel1"))).append(" - ").append(esc(str(w, "Tel2"))).append("</p>");
    }

    private static String money(double v) { return String.format("%,d", Math.round(v)) + " تومان"; }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

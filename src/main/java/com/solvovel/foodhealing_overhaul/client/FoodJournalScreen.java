/*
 * Shows a scrollable journal of every food item from FoodRegistryIndex, split into an eaten
 * section and a missing section according to the client's DietData. A search box filters the list,
 * and a header line counts eaten foods and, when the max-health option is enabled, shows bonus
 * progress. rebuildRows turns the index, the diet and the query into the cached rows list. Scroll
 * input moves the pixel offset within maxScroll. Drawing walks rows from that offset inside the
 * clipped list area, then draws the hovered icon's tooltip once clipping ends.
 */
package com.solvovel.foodhealing_overhaul.client;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;
import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.diet.ClientDiet;
import com.solvovel.foodhealing_overhaul.diet.DietData;
import com.solvovel.foodhealing_overhaul.diet.MaxHealthBonus;
import com.solvovel.foodhealing_overhaul.logic.Numbers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class FoodJournalScreen extends Screen {
    private static final String LANG = "screen." + FoodHealingOverhaul.MOD_ID + ".journal.";
    /**
     * Each row, heading or food, is 20 px tall. This is also the scroll step per unit of wheel
     * input and the minimum list height.
     */
    private static final int ROW_HEIGHT = 20;
    private static final int ICON_SIZE = 16;
    private static final int MARGIN = 20;
    /**
     * The list starts at y=56, and the search box is placed 10 px above that.
     */
    private static final int HEADER_HEIGHT = 56;
    private static final int FOOTER_HEIGHT = 16;

    private static final int COLOR_EATEN = 0xFFFFFF;
    private static final int COLOR_MISSING = 0x808080;
    private static final int COLOR_HEADING = 0xFFD080;
    private static final int COLOR_SUBTITLE = 0xA0A0A0;

    /**
     * Stays null until the screen's setup method runs; rebuildRows treats null as an empty query.
     */
    @Nullable
    private EditBox search;

    // Cached, sorted, filtered rows: an "Eaten" section followed by a "Missing" section.
    private sealed interface Row {
        record Heading(Component text) implements Row { }
        record Food(FoodRegistryIndex.Entry entry, boolean eaten) implements Row { }
    }

    private List<Row> rows = List.of();
    private double scroll;
    /**
     * Both counts cover the whole index, not just the filtered rows, so the progress line ignores
     * the search text.
     */
    private int eatenCount;
    private int totalCount;

    private FoodJournalScreen() {
        super(Component.m_237115_(LANG + "title"));
    }

    public static void open() {
        Minecraft.m_91087_().m_91152_(new FoodJournalScreen());
    }

    @Override
    protected void m_7856_() {
        // The box spans the screen width minus a 20 px margin on each side.
        EditBox box = new EditBox(f_96547_, MARGIN, HEADER_HEIGHT - 10, f_96543_ - MARGIN * 2, 18,
                Component.m_237115_(LANG + "search"));
        box.m_257771_(Component.m_237115_(LANG + "search").m_130940_(ChatFormatting.DARK_GRAY));
        // Each edit resets the offset to 0, because the filtered list can be shorter and the old
        // offset could exceed the new maxScroll.
        box.m_94151_(value -> {
            scroll = 0;
            rebuildRows();
        });
        search = m_142416_(box);
        m_264313_(box);

        // Runs after search is assigned, so the first build already reads the box's text.
        rebuildRows();
    }

    private void rebuildRows() {
        // With no synced diet, every entry counts as missing and eatenCount stays 0.
        DietData diet = ClientDiet.current().orElse(null);
        String query = search == null ? "" : search.m_94155_().trim().toLowerCase(Locale.ROOT);

        List<Row.Food> eaten = new ArrayList<>();
        List<Row.Food> missing = new ArrayList<>();
        eatenCount = 0;
        totalCount = 0;

        for (FoodRegistryIndex.Entry entry : FoodRegistryIndex.all()) {
            // Counting happens before the filter check, so an entry hidden by the search still
            // counts toward totalCount and eatenCount.
            totalCount++;
            boolean hasEaten = diet != null && diet.hasEaten(entry.id());
            if (hasEaten) eatenCount++;
            if (!matches(entry, query)) continue;
            (hasEaten ? eaten : missing).add(new Row.Food(entry, hasEaten));
        }

        // Sized for at most two headings plus every matched food.
        List<Row> built = new ArrayList<>(eaten.size() + missing.size() + 2);
        // A section with no matches gets no heading. Entries keep the index's display-name order;
        // for example, a query matching 3 eaten foods and no missing ones yields one heading and 3
        // food rows.
        if (!eaten.isEmpty()) {
            built.add(new Row.Heading(Component.m_237110_(LANG + "section.eaten", eaten.size())));
            built.addAll(eaten);
        }
        if (!missing.isEmpty()) {
            built.add(new Row.Heading(Component.m_237110_(LANG + "section.missing", missing.size())));
            built.addAll(missing);
        }
        rows = List.copyOf(built);
    }

    /**
     * The display name is lowercased before comparing, but the id is compared as it is; the query
     * is already lowercased by rebuildRows. For example, "apple" matches an entry whose id is
     * minecraft:golden_apple.
     */
    private static boolean matches(FoodRegistryIndex.Entry entry, String query) {
        if (query.isEmpty()) return true;
        return entry.stack().m_41786_().getString().toLowerCase(Locale.ROOT).contains(query)
                || entry.id().toString().contains(query);
    }

    private int listTop() {
        return HEADER_HEIGHT;
    }

    private int listHeight() {
        // The list is never shorter than one row. For example, a screen height of 240 gives 240 -
        // 56 - 16 = 168 px.
        return Math.max(ROW_HEIGHT, f_96544_ - listTop() - FOOTER_HEIGHT);
    }

    private double maxScroll() {
        // For example, 12 rows take 240 px; against a 168 px list that leaves 72 px of scroll. If
        // the rows fit, the result is 0.
        return Math.max(0, rows.size() * (double) ROW_HEIGHT - listHeight());
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollY) {
        // A positive scrollY lowers the offset by 20 px per unit, and the result is clamped to
        // 0..maxScroll. For example, at offset 60, scrollY 1 gives 40. It always reports the input
        // as handled.
        scroll = Math.max(0, Math.min(maxScroll(), scroll - scrollY * ROW_HEIGHT));
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280614_(f_96547_, f_96539_, MARGIN, MARGIN, COLOR_HEADING, false);
        graphics.m_280614_(f_96547_, progressLine(), MARGIN, MARGIN + 12, COLOR_SUBTITLE, false);

        int top = listTop();
        int bottom = top + listHeight();
        graphics.m_280588_(0, top, f_96543_, bottom);
        // The hovered entry is returned instead of drawn so that its tooltip can be drawn after
        // the clip is lifted on the next line.
        ItemStackHover hover = renderRows(graphics, top, mouseX, mouseY);
        graphics.m_280618_();

        if (hover != null) {
            graphics.m_280153_(f_96547_, hover.entry().stack(), mouseX, mouseY);
        }
    }

    // Carries the stack whose tooltip should be drawn outside the scissor region.
    private record ItemStackHover(FoodRegistryIndex.Entry entry) { }

    @Nullable
    private ItemStackHover renderRows(GuiGraphics graphics, int top, int mouseX, int mouseY) {
        ItemStackHover hover = null;
        // The offset is truncated to whole pixels; rows above the top start at negative positions
        // relative to it.
        int y = top - (int) scroll;
        for (Row row : rows) {
            // Only rows that overlap the list area are drawn, and the clip cuts partly visible
            // rows at the edges. Every row still advances y, so positions stay aligned.
            if (y + ROW_HEIGHT >= top && y <= top + listHeight()) {
                if (row instanceof Row.Heading heading) {
                    graphics.m_280614_(f_96547_, heading.text(), MARGIN, y + 6, COLOR_HEADING, false);
                } else if (row instanceof Row.Food food) {
                    // The icon sits 2 px into the row. The name is 6 px down and 22 px right of
                    // the margin, past the 16 px icon plus a 6 px gap.
                    graphics.m_280480_(food.entry().stack(), MARGIN, y + 2);
                    graphics.m_280614_(f_96547_, food.entry().stack().m_41786_(), MARGIN + ICON_SIZE + 6, y + 6,
                        food.eaten() ? COLOR_EATEN : COLOR_MISSING, false);
                    // Only the 16 px icon square counts as hovered, not the name text.
                    boolean overIcon = mouseX >= MARGIN && mouseX < MARGIN + ICON_SIZE
                        && mouseY >= y + 2 && mouseY < y + 2 + ICON_SIZE;
                    if (overIcon) hover = new ItemStackHover(food.entry());
                }
            }
            y += ROW_HEIGHT;
        }
        return hover;
    }

    private Component progressLine() {
        Component counts = Component.m_237110_(LANG + "progress", eatenCount, totalCount);
        // Falls back to the default settings when none have been synced yet.
        ModSettings.MaxHealth maxHealth = ClientSettings.current()
            .map(SyncedSettings::maxHealth)
            .orElse(ModSettings.DEFAULT.maxHealth());
        // With the max-health option off, only the counts are shown.
        if (!maxHealth.enabled()) return counts;

        double bonus = MaxHealthBonus.bonusFor(eatenCount, maxHealth);
        int remaining = MaxHealthBonus.foodsUntilNextStep(eatenCount, maxHealth);
        // A remaining count of 0 selects the key without a count, which shows only the current
        // bonus.
        Component bonusPart = remaining > 0
            ? Component.m_237110_(LANG + "bonus.next", Numbers.format(bonus), remaining)
            : Component.m_237110_(LANG + "bonus.max", Numbers.format(bonus));
        // The counts and the bonus text are joined with two spaces.
        return counts.m_6881_().m_7220_(Component.m_237113_("  ")).m_7220_(bonusPart);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}

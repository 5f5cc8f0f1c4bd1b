// Stand-in for Minecraft 1.20.1 (stubs/): a stack of items with its NBT.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    /** getItem */
    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return m_41720_().getMaxStackSize();
    }

    /** grow */
    public void m_41769_(int amount) {
        count += amount;
    }

    /** shrink */
    public void m_41774_(int amount) {
        count -= amount;
    }

    /** split: takes up to {@code amount} off into a new stack. */
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_255036_(taken);
        m_41774_(taken);
        return split;
    }

    /** copyWithCount */
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack copy() {
        return m_255036_(count);
    }

    /** getTag */
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** getHoverName */
    public Component m_41786_() {
        // Minecraft's getHoverName first uses a custom name stored in the stack's display NBT;
        // this stub always uses the item's translation key.
        return Component.m_237115_(m_41720_().getDescriptionId());
    }

    /** getUseAnimation */
    public UseAnim m_41780_() {
        return m_41720_().m_6164_(this);
    }

    /** getUseDuration */
    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.m_41720_() == second.m_41720_() && Objects.equals(first.tag, second.tag);
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return m_41720_().getFoodProperties(this, entity);
    }

    /** The tooltip lines as the game builds them: the name, the item's own lines, then ItemTooltipEvent. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        // Minecraft also adds lines such as enchantments and attribute modifiers and, under the
        // advanced flag, durability and the item id; this stub builds just the name, the item's
        // own lines and the event's.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    public CompoundTag save(CompoundTag into) {
        into.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        into.putByte("Count", (byte) m_41613_());
        if (tag != null) into.m_128365_("tag", tag.copy());
        return into;
    }

    public static ItemStack of(CompoundTag saved) {
        ResourceLocation id = ResourceLocation.m_135820_(saved.getString("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        ItemStack stack = new ItemStack(item, saved.getByte("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.getCompound("tag").copy();
        return stack;
    }
}

// Stand-in for Minecraft 1.20.1 (stubs/): an entity with health, hands and item use.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.f_22276_);
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useTicks;

    protected LivingEntity(Level level) {
        super(level);
        this.health = m_21233_();
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) maxHealth.getValue();
    }

    /** setHealth, kept within 0 and the maximum */
    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    /** heal; the dead don't heal. */
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    /** getAttribute */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    /** startUsingItem: LivingEntityUseItemEvent.Start settles how many ticks the use takes. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || !useItem.m_41619_()) return;
        LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        MinecraftForge.EVENT_BUS.post(start);
        if (start.getDuration() <= 0) return;
        useItem = stack;
        usedHand = hand;
        useTicks = start.getDuration();
    }

    /**
     * The use's last tick: finishUsingItem, then LivingEntityUseItemEvent.Finish with a copy of the
     * stack as it was before. Returns the ticks the use took, 0 when none was going on.
     */
    protected int completeUsingItem() {
        if (useItem.m_41619_()) return 0;
        ItemStack before = useItem.copy();
        ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
        LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, before, 0, result);
        MinecraftForge.EVENT_BUS.post(finish);
        setItemInHand(usedHand, finish.getResultStack());
        useItem = ItemStack.f_41583_;
        return useTicks;
    }

    /** eat: a food stack loses the item eaten. */
    public ItemStack m_5584_(Level level, ItemStack food) {
        if (food.getFoodProperties(this) != null) food.m_41774_(1);
        return food;
    }
}

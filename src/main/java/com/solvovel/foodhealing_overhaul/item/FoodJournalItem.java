package com.solvovel.foodhealing_overhaul.item;

import com.solvovel.foodhealing_overhaul.client.FoodJournalScreen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/** Opens the food journal; the screen is client code, so a dedicated server never loads it. */
public class FoodJournalItem extends Item {
    public FoodJournalItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level.f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> FoodJournalScreen::open);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}

/*
 * Holds one player's sharing flag, saves it to NBT and lets the component library tick and sync
 * it. Both sides clear the flag on the tick after canShare stops holding. Only the server tick
 * pushes a sync, and only when setSharing has marked a change since the previous server tick.
 */
package com.galsarel.care_to_share.component;

import com.galsarel.care_to_share.CareToShare;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ClientTickingComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public class SharingDataComponent implements Component,
    AutoSyncedComponent,
    ServerTickingComponent,
    ClientTickingComponent
{
    protected final class_1657 provider;

    private boolean dirty = false;
    protected boolean sharing = false;

    public SharingDataComponent(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 nbt) {
        this.sharing = nbt.method_10577("sharing");
    }

    @Override
    public void writeToNbt(class_2487 nbt) {
        // Only a true flag is written, so a false flag leaves no "sharing" key in the saved data.
        if (sharing) {
            nbt.method_10556("sharing", true);
        }
    }

    @Override
    public void serverTick() {
        // commonTick runs before popDirty so that a flag cleared during this tick is synced in the
        // same tick rather than one tick later.
        commonTick();
        popDirty();
    }

    @Override
    public void clientTick() {
        commonTick();
    }

    public void commonTick() {
        var sharing = isSharing();
        if (sharing && !canShare()) {
            setSharing(false);
        }
    }

    /**
     * Unlike isSharing, this rechecks canShare, so it is already false in the gap between a
     * condition failing and the next tick clearing the flag.
     */
    public boolean canAndIsSharing() {
        return isSharing() && canShare();
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
        markDirty();
    }

    public boolean canShare() {
        // Sharing is allowed only when method_6115 and method_5624 both return false and
        // method_7960 returns false on the stack from method_6047.
        return !provider.method_6115() && !provider.method_6047().method_7960() && !provider.method_5624();
    }

    protected final void markDirty() {
        dirty = true;
    }

    // Syncs to clients only when a change happened since the last tick
    protected final void popDirty() {
        if (dirty) {
            CareToShare.COMPONENT_KEY.sync(provider);
            dirty = false;
        }
    }
}

// Stand-in for Forge's ParallelDispatchEvent: work enqueued here runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public final List<Runnable> enqueued = new ArrayList<>();

    public void enqueueWork(Runnable work) { enqueued.add(work); }
}

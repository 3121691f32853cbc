package binding;

/** The engine's message dispatcher as a kind-28 MultiHandler holds it. */
public class EngineBinding extends engine.MessageDispatcher {
}

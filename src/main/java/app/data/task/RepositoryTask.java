/*
 * A Runnable that carries one group write off the calling thread. The repository, the group and
 * the variant are fixed at construction, and run performs the write.
 */
package app.data.task;

import app.data.ChatRepository;
import app.message.MessageGroupEntity;

/**
 * A group write run on the database executor: variant 0 updates the group, any other value
 * deletes it with its messages.
 */
public final class RepositoryTask implements Runnable {

    public final ChatRepository repository;
    public final MessageGroupEntity group;
    public final int variant;

    public RepositoryTask(ChatRepository repository, MessageGroupEntity group, int variant) {
        this.repository = repository;
        this.group = group;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Only 0 means update; every other variant, negative ones included, takes the delete
        // branch.
        if (variant == 0) {
            repository.groupDao.updateGroup(group);
        } else {
            repository.groupDao.deleteGroup(group);
        }
    }
}

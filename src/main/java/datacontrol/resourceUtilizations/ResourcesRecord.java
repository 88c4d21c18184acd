/*
 * Holds one resource's id and name plus two growable lists: its time-bucket records and its child
 * resources, which may have children of their own, forming a tree.
 */
package datacontrol.resourceUtilizations;

import java.util.ArrayList;

/**
 * Record for a single resource with its time buckets and sub-resources.
 */
public class ResourcesRecord
{

	public ResourcesRecord(String id, String name)
	{
		m_id = id;
		m_name = name;
		m_buckets = new ArrayList(10);
		m_subResources = new ArrayList(10);
	}

	public String getId()
	{
		return m_id;
	}

	public String getName()
	{
		return m_name;
	}

	public void addTimeBucketRecord(TimeBucketsRecord record)
	{
		m_buckets.add(record);
	}

	/**
	 * Returns the stored list itself, so adding to it changes this record.
	 */
	public ArrayList getTimeBucketRecords()
	{
		return m_buckets;
	}

	public void addSubresourceRecord(ResourcesRecord record)
	{
		m_subResources.add(record);
	}

	public ArrayList getSubresourceRecords()
	{
		return m_subResources;
	}

	private String m_id;

	private String m_name;

	private ArrayList m_buckets;

	private ArrayList m_subResources;

}

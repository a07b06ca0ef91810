{"frontlink": [
 {"logo": "app1.png", "link_path": "market://details?id=app1"},
 {"logo": "app2.png", "link_path": "market://details?id=app2"},
 {"logo": "app3.png", "link_path": "market://details?id=app3"},
 {"logo": "app4.png", "link_path": "market://details?id=app4"}
]}
